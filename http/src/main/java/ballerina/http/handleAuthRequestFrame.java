/*
 * Public-field holder typed Object, ObjectValue, boolean, ArrayValue, MapValue and String, plus an
 * int state; nothing in the class reads or checks them, and they start at null, false and 0.
 */
package ballerina.http;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class handleAuthRequestFrame {
    public Object local0, local1, local4, local6, local11, local16, local20, local22, local26, local31, local32;
    public Object local37, local39, local43, local45;
    public ObjectValue local2, local7, local12, local15, local18, local19, local29, local30, local34;
    public boolean syn0, syn1, local3, local21, local36, local38, local40, local42, local47;
    public ArrayValue local5, local9, local14, local23, local33;
    public MapValue local25;
    public String local27;
    public int state;
}
