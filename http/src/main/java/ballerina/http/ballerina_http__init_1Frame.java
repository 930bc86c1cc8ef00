/*
 * A plain holder with no logic: one leading Object field, then three runs of Object, function
 * pointer, two maps and a string, in field-number order.
 */
package ballerina.http;

import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;

/**
 * Saved locals and resume state of ballerina_http__init_1 across a yield.
 */
public class ballerina_http__init_1Frame {

    public Object _0;
    public Object _1;
    public FPValue<Object[], Object> _2;
    public MapValue _3;
    public MapValue _4;
    public String _5;
    public Object _6;
    public FPValue<Object[], Object> _7;
    public MapValue _8;
    public MapValue _9;
    public String _10;
    public Object _11;
    public FPValue<Object[], Object> _12;
    public MapValue _13;
    public MapValue _14;
    public String _15;
    /**
     * The case number at which the resumed function re-enters.
     */
    public int state;
}
