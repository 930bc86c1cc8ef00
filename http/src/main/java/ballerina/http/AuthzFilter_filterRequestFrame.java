/*
 * Plain holder of public fields with no methods: object references, strings, booleans and Objects
 * numbered _1 to _43, three _syn flags, and an int state. All fields are public and mutable, so
 * code that fills an instance reads and writes them directly, and nothing here checks or copies
 * values.
 */
package ballerina.http;

import org.belmezo.jvm.values.ObjectValue;

public class AuthzFilter_filterRequestFrame {
    public boolean _1;
    public ObjectValue _2;
    public boolean _syn0;
    public ObjectValue _3;
    public boolean _syn1;
    public ObjectValue _4;
    public boolean _syn2;
    public Object _5;
    public Object _6;
    public boolean _7;
    public Object _8;
    public ObjectValue _9;
    public Object _10;
    public boolean _11;
    public Object _12;
    public ObjectValue _13;
    public ObjectValue _14;
    public String _15;
    public ObjectValue _16;
    public ObjectValue _17;
    public Object _18;
    public Object _19;
    public Object _20;
    public boolean _21;
    public Object _22;
    public Object _23;
    public Object _24;
    public ObjectValue _25;
    public String _26;
    public boolean _27;
    public Object _28;
    public ObjectValue _29;
    public ObjectValue _30;
    public String _31;
    public ObjectValue _32;
    public ObjectValue _33;
    public Object _34;
    public Object _35;
    public Object _36;
    public Object _37;
    public boolean _38;
    public Object _39;
    public boolean _40;
    public ObjectValue _41;
    public Object _42;
    public boolean _43;

    /**
     * Like every int field, state starts at 0 when an instance is created with new.
     */
    public int state;
}
