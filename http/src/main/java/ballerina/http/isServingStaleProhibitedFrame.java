/*
 * A methodless holder of public fields, mostly booleans, along with ObjectValue, String and
 * plain-object references, two longs and an int state. Nothing in the class sets or checks them,
 * so a new instance holds only Java defaults.
 */
package ballerina.http;

import org.belmezo.jvm.values.ObjectValue;

public class isServingStaleProhibitedFrame {
    public boolean _0;
    public Object _1;
    public boolean _syn0;
    public Object _2;
    public boolean _syn1;
    public boolean _3;
    public boolean _4;
    public Object _5;
    public Object _7;
    public boolean _9;
    public boolean _10;
    public boolean _11;
    public boolean _12;
    public boolean _13;
    public boolean _14;
    public ObjectValue _15;
    public Object _16;
    public String _17;
    public ObjectValue _20;
    public Object _21;
    public String _22;
    public boolean _23;
    public ObjectValue _26;
    public Object _27;
    public String _28;
    public boolean _29;
    public ObjectValue _32;
    public Object _33;
    public String _34;
    public boolean _35;
    public long _37;
    public ObjectValue _38;
    public Object _39;
    public String _40;
    public long _41;
    /**
     * The only int field; it reads 0 until assigned.
     */
    public int state;
}
