/*
 * Keeps three MapValue fields, two String fields, two FPValue fields and an int state as public
 * fields with no methods.
 */
package ballerina.http;

import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;

public class $annot_func$60Frame {

    public MapValue<?, ?> _0;
    public String _2;
    public FPValue<?, ?> _3;
    public MapValue<?, ?> _4;
    public String _5;
    public FPValue<?, ?> _6;
    public MapValue<?, ?> _7;
    public int state;
}
