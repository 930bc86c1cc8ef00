package ballerina.http;

import org.belmezo.jvm.values.ObjectValue;

/**
 * Saved locals and resume state of initializeBackOffFactorAndMaxWaitInterval across a yield.
 */
public class initializeBackOffFactorAndMaxWaitIntervalFrame {

    public ObjectValue _1;
    public boolean _8;
    public boolean _20;
    public boolean _syn0;
    public int state;
}
