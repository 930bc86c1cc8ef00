/*
 * Holds a long list of public slots of types MapValue, ObjectValue, ArrayValue, ErrorValue,
 * String, Object, long, double and boolean, plus an int state, with no methods. Numbering starts
 * at _0 and skips several indices, for example _3, _9, _15, _19, _21 and _27, so slot numbers are
 * labels and not positions or counts.
 */
package ballerina.http;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * No field has an initializer, so every reference slot starts null and every boolean starts false;
 * any code that fills this holder has to read each value back from the same slot it wrote.
 */
public class addAuthFiltersForSecureListenerFrame{
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public Object _2;
    public MapValue _4;
    public String _5;
    public boolean _6;
    public Object _7;
    public Object _8;
    public MapValue _10;
    public Object _11;
    public String _12;
    public ObjectValue _13;
    public ObjectValue _14;
    public ObjectValue _16;
    public Object _17;
    public Object _18;
    public Object _20;
    public MapValue _22;
    public Object _23;
    public String _24;
    public ObjectValue _25;
    public ObjectValue _26;
    public ObjectValue _28;
    /**
     * From here the slots run in groups of six: a long (a double in the third group), two
     * MapValues, an Object and two Strings. Three such groups come in a row, and the same block
     * repeats from _53. The long and double slots start at 0 and not null, so an unset one cannot
     * be told from a stored zero.
     */
    public long _29;
    public MapValue _30;
    public MapValue _31;
    public Object _32;
    public String _33;
    public String _34;
    public long _35;
    public MapValue _36;
    public MapValue _37;
    public Object _38;
    public String _39;
    public String _40;
    public double _41;
    public MapValue _42;
    public MapValue _43;
    public Object _44;
    public String _45;
    public String _46;
    public Object _47;
    public ObjectValue _49;
    public ObjectValue _50;
    public ObjectValue _52;
    public long _53;
    public MapValue _54;
    public MapValue _55;
    public Object _56;
    public String _57;
    public String _58;
    public long _59;
    public MapValue _60;
    public MapValue _61;
    public Object _62;
    public String _63;
    public String _64;
    public double _65;
    public MapValue _66;
    public MapValue _67;
    public Object _68;
    public String _69;
    public String _70;
    public Object _71;
    public ObjectValue _73;
    public ObjectValue _74;
    public ObjectValue _76;
    public ObjectValue _77;
    public ObjectValue _78;
    public Object _79;
    public ObjectValue _81;
    public ObjectValue _82;
    public ObjectValue _84;
    public ObjectValue _85;
    public Object _86;
    public Object _87;
    public long _89;
    public MapValue _90;
    public Object _91;
    public String _92;
    public long _93;
    public boolean _94;
    public Object _95;
    /**
     * Runs of ArrayValue, MapValue, String, ArrayValue like this one recur further down, and each
     * ArrayValue slot stays null until assigned.
     */
    public ArrayValue _96;
    public MapValue _97;
    public String _98;
    public ArrayValue _99;
    public long _100;
    public ObjectValue _101;
    public long _102;
    public ObjectValue _103;
    public long _104;
    public Object _105;
    public boolean _106;
    public long _107;
    public MapValue _108;
    public Object _109;
    public String _110;
    public long _111;
    public boolean _112;
    public long _114;
    public MapValue _115;
    public Object _116;
    public String _117;
    public long _118;
    public ArrayValue _119;
    public MapValue _120;
    public String _121;
    public long _122;
    public boolean _124;
    /**
     * This slot and _131 are the only ErrorValue fields in the class, and both start null.
     */
    public ErrorValue _125;
    public String _127;
    public Object _128;
    public MapValue _129;
    public Object _130;
    public ErrorValue _131;
    public long _132;
    public long _134;
    public long _135;
    public MapValue _136;
    public Object _137;
    public String _138;
    public boolean _139;
    public Object _140;
    public ArrayValue _141;
    public MapValue _142;
    public String _143;
    public ArrayValue _144;
    public long _145;
    public Object _146;
    public ArrayValue _147;
    public MapValue _148;
    public String _149;
    public Object _150;
    public long _151;
    public Object _152;
    public long _153;
    public long _154;
    public Object _156;
    public ArrayValue _157;
    public MapValue _158;
    public String _159;
    public ArrayValue _160;
    public long _161;
    public ObjectValue _162;
    public long _163;
    public ObjectValue _164;
    public long _165;
    public Object _166;
    public long _167;
    public long _168;
    public boolean _169;
    public Object _170;
    public ArrayValue _171;
    public MapValue _172;
    public String _173;
    public ArrayValue _174;
    public long _175;
    public Object _176;
    public ArrayValue _177;
    public MapValue _178;
    public String _179;
    public Object _180;
    public long _181;
    public Object _182;
    public long _183;
    public long _184;
    /**
     * state is a plain int that starts at 0 in a fresh instance, and nothing here bounds its
     * range.
     */
    public int state;
}
