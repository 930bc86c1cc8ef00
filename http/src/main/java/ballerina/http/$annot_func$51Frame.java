package ballerina.http;

import org.belmezo.jvm.values.MapValue;

/**
 * Saved locals and resume state of $annot_func$51 across a yield.
 */
public class $annot_func$51Frame {

    public MapValue<String, Object> _0;
    public int state;
}
