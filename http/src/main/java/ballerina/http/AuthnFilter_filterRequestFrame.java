/*
 * Snapshot of every argument and local of AuthnFilter.filterRequest, plus its state, written when
 * the strand yields and read back on resume. Fields _2 to _4, with _syn0 to _syn2, hold the
 * caller, request and context and their flags. Fields _5 to _40 follow the method's locals in
 * declaration order, with the int flags stored as the booleans _23 and _29.
 */
package ballerina.http;

import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class AuthnFilter_filterRequestFrame {
    public boolean _1;
    public ObjectValue _2;
    public boolean _syn0;
    public ObjectValue _3;
    public boolean _syn1;
    public ObjectValue _4;
    public boolean _syn2;
    public Object _5;
    public ObjectValue _6;
    public String _7;
    public MapValue _8;
    public MapValue _9;
    public String _10;
    public String _11;
    public Object _12;
    public ObjectValue _13;
    public String _14;
    public MapValue _15;
    public MapValue _16;
    public String _17;
    public String _18;
    public Object _19;
    public Object _20;
    public ObjectValue _21;
    public Object _22;
    public boolean _23;
    public Object _24;
    public Object _25;
    public Object _26;
    public ObjectValue _27;
    public Object _28;
    public boolean _29;
    public Object _30;
    public Object _31;
    public ObjectValue _32;
    public String _33;
    public ObjectValue _34;
    public Object _35;
    public Object _36;
    public boolean _37;
    public ObjectValue _38;
    public Object _39;
    public boolean _40;

    public int state;
}
