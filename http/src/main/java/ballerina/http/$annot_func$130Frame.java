package ballerina.http;

import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;

/**
 * Saved locals and resume state of $annot_func$130 across a yield.
 */
public class $annot_func$130Frame {

    public MapValue _0;
    public String _2;
    public FPValue _3;
    public MapValue _4;
    public int state;
}
