/*
 * Public fields for numbered long, map, object, boolean, string and error slots plus an int state;
 * the class adds no methods, so it is filled and read field by field.
 */
package ballerina.http;

import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;

public class handleOpenCircuitFrame {
    public long local9, local10, local13, local17, local18, local21, local27;
    public MapValue local1, local2, local3, local4, local6, local7, local11, local14, local19, local38, local40;
    public Object local0, local5, local26, local35, local37, local39, local42, local44, local45;
    public boolean syn0, syn1;
    public String local12, local15, local20, local23, local24, local25, local28, local29, local30, local34, local36, local41, local43;
    public ErrorValue local32;
    public int state;
}
