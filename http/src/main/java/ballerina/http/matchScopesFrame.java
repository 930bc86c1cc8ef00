/*
 * A methodless holder of public fields: ArrayValue, ObjectValue and MapValue references, strings,
 * booleans and plain objects, beside an int state. Unlike the other frame classes here, it has no
 * long field.
 */
package ballerina.http;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class matchScopesFrame {
    public boolean _0;
    public ArrayValue _1;
    public boolean _syn0;
    public ArrayValue _2;
    public boolean _syn1;
    public ArrayValue _3;
    public ObjectValue _5;
    public ArrayValue _7;
    public ObjectValue _8;
    public Object _9;
    public ObjectValue _11;
    public ObjectValue _12;
    public Object _13;
    public boolean _14;
    public Object _15;
    public String _16;
    public MapValue _18;
    public Object _19;
    public String _20;
    public ObjectValue _22;
    public ObjectValue _23;
    public Object _24;
    public ArrayValue _25;
    public ObjectValue _27;
    public ArrayValue _29;
    public ObjectValue _30;
    public Object _31;
    public ObjectValue _33;
    public ObjectValue _34;
    public Object _35;
    public boolean _36;
    public Object _37;
    public String _38;
    public MapValue _40;
    public Object _41;
    public String _42;
    public ObjectValue _44;
    public ObjectValue _45;
    public Object _46;
    public String _47;
    public String _48;
    public boolean _49;
    /**
     * The only numeric field; like the references around it, it keeps its Java default (0) until
     * assigned.
     */
    public int state;
}
