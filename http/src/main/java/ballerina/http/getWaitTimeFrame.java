package ballerina.http;

/**
 * Saved locals and resume state of getWaitTime across a yield.
 */
public class getWaitTimeFrame {

    public long _0;
    public double _1;
    public long _2;
    public long _3;
    public long _4;
    public double _8;
    public boolean _syn0;
    public boolean _syn1;
    public boolean _syn2;
    public int state;
}
