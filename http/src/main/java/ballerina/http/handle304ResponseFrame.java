/*
 * Keeps the many typed values of a step-based computation as public fields, grouped by Java type
 * rather than by number, with an int state beside them. There are no methods or explicit
 * constructor, so every field starts at its Java default until outside code sets it. The slot
 * numbers have gaps, so a field's position cannot be found by counting.
 */
package ballerina.http;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class handle304ResponseFrame {
    public Object local0, local28, local32, local34, local38, local43, local46, local47, local49, local67, local71;
    public Object local73, local77, local82, local85, local86, local88, local108, local110, local113, local114, local116;
    public ObjectValue local1, local2, local3, local6, local10, local16, local24, local27, local30, local31, local35;
    public ObjectValue local41, local42, local44, local45, local51, local55, local63, local66, local69, local70;
    public ObjectValue local74, local80, local81, local83, local84, local92, local96, local102, local111, local112;
    /**
     * The synN booleans are numbered on their own sequence from zero, separate from the localN
     * booleans.
     */
    public boolean syn0, syn1, syn2, syn3, syn4, local8, local14, local33, local53, local72, local90, local91, local94;
    public boolean local95, local98, local101, local104, local107;
    public String local4, local5, local7, local9, local11, local13, local17, local18, local19, local20, local39;
    public String local48, local52, local56, local57, local58, local59, local78, local87;
    public String local93, local97, local103, local109, local115;
    public ArrayValue local15, local22, local26, local54, local61, local65;
    public MapValue local37, local76;
    /**
     * Starts at 0 on construction; its meaning is set entirely by the code that fills this object.
     */
    public int state;
}
