package ballerina.http;

import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;

/**
 * Saved locals and resume state of prepareAuthenticationError across a yield.
 */
public class prepareAuthenticationErrorFrame {

    public ErrorValue _0;
    public String _1;
    public ErrorValue _2;
    public MapValue _3;
    public Object _4;
    public Object _5;
    public boolean _syn0;
    public boolean _syn1;
    public int state;
}
