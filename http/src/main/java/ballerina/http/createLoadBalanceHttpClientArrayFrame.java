/*
 * A plain holder with no logic, for a long list of saved locals. Fields are matched only by number
 * between the code that saves them and the code that restores them, so adding, renaming or
 * retyping one means changing both places together.
 */
package ballerina.http;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Saved locals and resume state of createLoadBalanceHttpClientArray across a yield.
 */
public class createLoadBalanceHttpClientArrayFrame {

    public ArrayValue _0;
    public MapValue _1;
    public ObjectValue _2;
    public ArrayValue _3;
    public long _5;
    public long _6;
    public ArrayValue _8;
    public MapValue _10;
    public String _11;
    public ObjectValue _12;
    public ArrayValue _14;
    public ObjectValue _15;
    public Object _16;
    public ObjectValue _18;
    public ObjectValue _19;
    public Object _20;
    public boolean _21;
    public Object _22;
    public MapValue _23;
    public MapValue _25;
    public Object _26;
    public String _27;
    public ObjectValue _29;
    public ObjectValue _30;
    public Object _31;
    public MapValue _32;
    public MapValue _33;
    public MapValue _34;
    public ObjectValue _36;
    public ObjectValue _38;
    public String _39;
    public MapValue _40;
    public String _41;
    public MapValue _42;
    public Object _43;
    public Object _45;
    public ObjectValue _46;
    public ArrayValue _47;
    /**
     * _5, _6 and _48 to _50 keep numeric locals as primitive longs, which read as 0 until written.
     */
    public long _48;
    public long _49;
    public long _50;
    public boolean _syn0;
    /**
     * The saved step number. A new frame starts at 0 because int fields default to zero.
     */
    public int state;
}
