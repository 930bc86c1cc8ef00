package ballerina.http;

import org.belmezo.jvm.values.ObjectValue;

/**
 * Saved locals and resume state of populateMultipartRequest across a yield.
 */
public class populateMultipartRequestFrame {

    public Object _0;
    public ObjectValue _1;
    public boolean _2;
    public Object _3;
    public boolean _syn0;
    public int state;
}
