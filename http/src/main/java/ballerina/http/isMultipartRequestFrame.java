package ballerina.http;

import org.belmezo.jvm.values.ObjectValue;

/**
 * Saved locals and resume state of isMultipartRequest across a yield.
 */
public class isMultipartRequestFrame {

    public boolean _0;
    public ObjectValue _1;
    public ObjectValue _2;
    public Object _3;
    public boolean _syn0;
    public int state;
}
