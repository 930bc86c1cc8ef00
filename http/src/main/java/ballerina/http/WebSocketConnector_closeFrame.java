/*
 * Holds ninety-four numbered slots of mixed types, three _syn booleans and an int state as public
 * fields with no methods. Among them are three ErrorValue slots, two MapValue slots and two
 * ObjectValue slots, and the rest are Object, long, boolean and String.
 */
package ballerina.http;

import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * The first nine numbered slots are declared out of numeric order and interleaved with the _syn
 * booleans, so locate a slot by its name rather than by its place in the list.
 */
public class WebSocketConnector_closeFrame{
    public Object _1;
    public Object _2;
    public boolean _syn0;
    public Object _5;
    public boolean _syn1;
    /**
     * Primitive long and boolean slots start at 0 and false, never null, so an unset slot of these
     * types cannot be told apart from a stored zero or false.
     */
    public long _8;
    public boolean _syn2;
    public Object _3;
    public long _4;
    public Object _6;
    public Object _7;
    public long _9;
    public boolean _10;
    public Object _11;
    public boolean _12;
    public boolean _13;
    public boolean _14;
    public long _15;
    public Object _16;
    public long _17;
    public boolean _18;
    public boolean _19;
    public boolean _20;
    public long _21;
    public Object _22;
    public long _23;
    public boolean _24;
    public long _25;
    public Object _26;
    public long _27;
    public boolean _28;
    public boolean _29;
    public boolean _30;
    public boolean _31;
    public boolean _32;
    public boolean _33;
    public long _34;
    public Object _35;
    public long _36;
    public boolean _37;
    public long _38;
    public Object _39;
    public long _40;
    public boolean _41;
    public boolean _42;
    public boolean _43;
    public boolean _44;
    public boolean _45;
    public long _46;
    public Object _47;
    public long _48;
    public boolean _49;
    public boolean _50;
    public ErrorValue _51;
    public ErrorValue _52;
    public String _53;
    public Object _54;
    public MapValue _55;
    public Object _56;
    public MapValue _57;
    public String _58;
    public Object _59;
    public String _60;
    public String _61;
    public Object _62;
    public long _63;
    public Object _64;
    public String _65;
    public String _66;
    public Object _67;
    public Object _68;
    public ErrorValue _69;
    public ObjectValue _70;
    public long _71;
    public Object _72;
    public String _73;
    public Object _74;
    public Object _75;
    public Object _76;
    public Object _77;
    public boolean _78;
    public String _79;
    public boolean _80;
    public Object _81;
    public String _82;
    public String _83;
    public Object _84;
    public String _85;
    public String _86;
    public long _87;
    public Object _88;
    public ObjectValue _89;
    public long _90;
    public String _91;
    public long _92;
    public Object _93;
    public Object _94;
    public int state;
}
