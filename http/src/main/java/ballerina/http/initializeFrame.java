/*
 * Holds only public fields and an int state, with no methods, so whatever code fills an instance
 * decides what each field means and when it is set.
 */
package ballerina.http;

import org.belmezo.jvm.values.MapValue;

public class initializeFrame {
    public Object _0;
    public String _1;
    public boolean _syn0;
    public MapValue _2;
    public boolean _syn1;
    public boolean _3;
    public String _5;
    public String _7;
    public String _8;
    public boolean _9;
    public long _10;
    public long _11;
    public String _12;
    public long _13;
    public long _14;
    public String _17;
    public long _18;
    public long _19;
    public String _20;
    public Object _21;
    public MapValue _23;
    public String _24;
    public boolean _25;
    public Object _26;
    public String _27;
    public String _28;
    public boolean _29;
    public long _30;
    public long _31;
    public String _32;
    public long _33;
    public long _34;
    public String _37;
    public long _38;
    public long _39;
    public String _40;
    public boolean _42;
    public Object _43;
    public MapValue _45;
    public String _46;
    public boolean _47;
    public Object _48;
    public String _49;
    public MapValue _50;
    public String _52;
    public MapValue _53;
    public String _55;
    public MapValue _56;
    /**
     * Like every field, state starts at its Java default (0) until assigned. The numbered names
     * skip values (no _4, _6, _15, _16, _22 and others), so no field can be inferred from a
     * neighbour's number.
     */
    public int state;
}
