package ballerina.http;

import org.belmezo.jvm.values.ObjectValue;

/**
 * Saved locals and resume state of invokeEndpoint across a yield.
 */
public class invokeEndpointFrame {

    public Object _0;
    public String _1;
    public ObjectValue _2;
    public Object _3;
    public ObjectValue _4;
    public String _5;
    public String _6;
    public boolean _syn0;
    public boolean _syn1;
    public boolean _syn2;
    public boolean _syn3;
    public boolean _syn4;
    public int state;
}
