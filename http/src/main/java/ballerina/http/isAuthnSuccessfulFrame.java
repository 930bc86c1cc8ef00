/*
 * A methodless record of public fields ending in an int state: booleans, one long, strings, plain
 * objects, and ObjectValue and ErrorValue references. Its field names and types match
 * isAuthzSuccessfulFrame one for one, yet the two are separate classes and a cast from one to the
 * other fails.
 */
package ballerina.http;

import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.ObjectValue;

public class isAuthnSuccessfulFrame {
    public boolean _0;
    public ObjectValue _1;
    public boolean _syn0;
    public Object _2;
    public boolean _syn1;
    public ObjectValue _3;
    public ObjectValue _4;
    public ObjectValue _6;
    public Object _7;
    public long _9;
    public ObjectValue _10;
    public String _11;
    public boolean _12;
    public Object _13;
    public boolean _14;
    public Object _15;
    public boolean _16;
    public ObjectValue _17;
    public String _18;
    public Object _19;
    public Object _20;
    public ObjectValue _21;
    public ObjectValue _22;
    public boolean _24;
    public Object _25;
    public ErrorValue _26;
    public ErrorValue _27;
    public Object _28;
    public ObjectValue _30;
    public String _31;
    public String _32;
    public Object _33;
    public ErrorValue _34;
    public Object _35;
    public String _36;
    public String _37;
    public Object _38;
    public Object _39;
    public ObjectValue _40;
    public ObjectValue _41;
    public boolean _43;
    public Object _44;
    public ErrorValue _45;
    public ErrorValue _46;
    public Object _47;
    /**
     * Every field, state included, holds its Java default (null, false or 0) until something
     * assigns it; _9 is the only long.
     */
    public int state;
}
