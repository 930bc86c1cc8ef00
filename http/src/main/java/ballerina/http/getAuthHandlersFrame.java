package ballerina.http;

import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Saved locals and resume state of getAuthHandlers across a yield.
 */
public class getAuthHandlersFrame {

    public Object _0;
    public ObjectValue _1;
    public MapValue _2;
    public boolean _syn0;
    public int state;
}
