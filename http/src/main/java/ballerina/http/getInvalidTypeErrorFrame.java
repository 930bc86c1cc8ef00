package ballerina.http;

import org.belmezo.jvm.values.ErrorValue;

/**
 * Saved locals and resume state of getInvalidTypeError across a yield.
 */
public class getInvalidTypeErrorFrame {

    public ErrorValue _0;
    public int state;
}
