/*
 * Groups numbered localN slots by Java type as public fields, with four synN booleans and an int
 * state; the class has no behavior, so any rule linking these values rests on the code that fills
 * them.
 */
package ballerina.http;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class handleAuthzRequestFrame {
    public long local14, local17, local18, local54, local57, local59, local60;
    public ObjectValue local1, local2, local3, local21, local22, local34, local39, local41, local44, local63, local64;
    public ObjectValue local76, local81, local83, local86;
    public Object local0, local4, local5, local8, local13, local16, local20, local26, local28, local32, local37;
    public Object local47, local56, local62, local68, local70, local74, local79, local89;
    public boolean syn0, syn1, syn2, syn3, local7, local12, local19, local24, local25, local30, local31;
    public boolean local48, local50, local53, local61, local66, local67, local72, local73;
    public boolean local90, local92;
    public MapValue local10, local36, local78;
    public ArrayValue local15, local46, local55, local58, local88;
    public String local11, local35, local38, local40, local42, local43, local45, local77, local80, local82, local84;
    public String local85, local87;
    /**
     * Like every field here, state starts at 0 and changes only when outside code assigns it.
     */
    public int state;
}
