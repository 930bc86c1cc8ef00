package ballerina.http;

import org.belmezo.jvm.values.ObjectValue;

/**
 * Saved locals and resume state of createFailoverRequest across a yield.
 */
public class createFailoverRequestFrame {

    public Object _0;
    public ObjectValue _1;
    public ObjectValue _2;
    public ObjectValue _3;
    public boolean _syn0;
    public boolean _syn1;
    public int state;
}
