/*
 * Public-field holder with far more long slots than any other type, alongside arrays, error
 * values, maps, objects, strings and booleans, plus an int state; it defines no methods, and each
 * field keeps its Java default until assigned from outside.
 */
package ballerina.http;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;

public class handleErrorFrame {
    public long local2, local3, local4, local28, local30, local31, local33, local34, local39, local40, local41, local45;
    public long local46, local47, local49, local50, local55, local56, local57, local59, local60, local65, local66;
    public long local67, local69, local70, local75, local76, local77, local79, local81, local82, local84;
    public ArrayValue local0, local5, local38, local43, local53, local64, local74;
    /**
     * Typed as ErrorValue, so unlike the Object slots these hold only error values or null.
     */
    public ErrorValue local11, local44, local54;
    public MapValue local17, local19;
    public Object local1, local6, local8, local14, local16, local18, local21, local24, local25, local26, local27;
    public Object local36, local37, local48, local58, local62, local63, local72, local73, local80, local83;
    public String local9, local13, local15, local20, local22, local23;
    public boolean syn0, syn1, syn2, syn3, syn4, local32, local35, local51, local61, local71;
    public int state;
}
