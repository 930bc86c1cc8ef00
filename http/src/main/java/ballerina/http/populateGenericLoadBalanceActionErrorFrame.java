/*
 * Holds the values populateGenericLoadBalanceActionError keeps when its strand yields; its
 * MapValue, ArrayValue, ErrorValue, String and long fields carry the saved locals. Like the frames
 * written in http_commons, it is pushed onto strand.frames when a call inside the function yields
 * and popped when the strand comes back to it.
 */
package ballerina.http;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;

/**
 * Saved locals and resume state of populateGenericLoadBalanceActionError across a yield.
 */
public class populateGenericLoadBalanceActionErrorFrame {

    public Object _0;
    public MapValue _1;
    public long _2;
    public ArrayValue _4;
    public MapValue _5;
    public String _6;
    public long _7;
    public Object _8;
    public ArrayValue _9;
    public MapValue _10;
    public String _11;
    public long _12;
    public long _13;
    public long _14;
    public ErrorValue _16;
    public boolean _17;
    public Object _18;
    public Object _20;
    public ErrorValue _21;
    public String _23;
    public Object _24;
    public MapValue _25;
    public Object _26;
    public ErrorValue _27;
    public String _28;
    public Object _30;
    public MapValue _31;
    public ErrorValue _32;
    public MapValue _33;
    public String _34;
    public String _35;
    public String _36;
    public String _37;
    public ErrorValue _39;
    public String _41;
    public Object _42;
    public String _43;
    public Object _44;
    public MapValue _45;
    public Object _46;
    public MapValue _47;
    public String _48;
    public Object _49;
    public String _50;
    public String _51;
    public Object _52;
    public long _53;
    public String _54;
    public Object _55;
    public ArrayValue _56;
    public MapValue _57;
    public String _58;
    public Object _59;
    public Object _60;
    public boolean _syn0;
    /**
     * The case to re-enter on resume. In the functions shown in http_commons, state is set just
     * before each call that can yield, so that call runs again.
     */
    public int state;
}
