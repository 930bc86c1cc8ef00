package ballerina.http;

import org.belmezo.jvm.values.MapValue;

/**
 * Saved locals and resume state of createClientEPConfigFromLoalBalanceEPConfig across a yield.
 */
public class createClientEPConfigFromLoalBalanceEPConfigFrame {

    public MapValue _0;
    public MapValue _1;
    public MapValue _2;
    public MapValue _3;
    public String _5;
    public MapValue _6;
    public MapValue _7;
    public String _8;
    public String _9;
    public MapValue _10;
    public MapValue _11;
    public String _12;
    public String _13;
    public Object _14;
    public MapValue _15;
    public String _16;
    public String _17;
    public long _18;
    public MapValue _19;
    public String _20;
    public String _21;
    public String _22;
    public MapValue _23;
    public String _24;
    public String _25;
    public String _26;
    public MapValue _27;
    public String _28;
    public String _29;
    public Object _30;
    public MapValue _31;
    public String _32;
    public String _33;
    public Object _34;
    public MapValue _35;
    public String _36;
    public String _37;
    public Object _38;
    public MapValue _39;
    public String _40;
    public String _41;
    public Object _42;
    public MapValue _43;
    public String _44;
    public String _45;
    public Object _46;
    public MapValue _47;
    public String _48;
    public String _49;
    public MapValue _50;
    public MapValue _51;
    public String _52;
    public String _53;
    public Object _54;
    public MapValue _55;
    public String _56;
    public String _57;
    public Object _58;
    public MapValue _59;
    public String _60;
    public boolean _syn0;
    public boolean _syn1;
    public int state;
}
