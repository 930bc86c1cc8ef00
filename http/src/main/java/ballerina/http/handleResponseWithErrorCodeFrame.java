/*
 * Public-field holder mostly of long slots, with object, array and Object slots, five synN
 * booleans and five other booleans; fields are declared in type groups rather than numeric order,
 * and no method touches them.
 */
package ballerina.http;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ObjectValue;

public class handleResponseWithErrorCodeFrame {
    public ObjectValue local1, local17, local24, local34, local43, local53;

    public ArrayValue local0, local5, local18, local25, local35, local44, local54;

    public Object local6, local8, local22, local29, local39, local48, local58, local61, local64;

    public long local2, local3, local4, local9, local11, local12, local14, local15, local19, local20, local21, local26;

    public long local27, local28, local30, local31, local36, local37, local38, local40, local41, local45, local46, local47;

    public long local50, local51, local55, local56, local57, local60, local62, local63, local65;

    /**
     * Declared among the other fields rather than last; starts at 0 like them.
     */
    public int state;

    public boolean syn0, syn1, syn2, syn3, syn4, local13, local16, local32, local42, local52;
}
