package ballerina.http;

import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Saved locals and resume state of createClient across a yield.
 */
public class createClientFrame {

    public Object _0;
    public String _1;
    public MapValue _2;
    public ObjectValue _3;
    public ObjectValue _4;
    public boolean _syn0;
    public boolean _syn1;
    public int state;
}
