package ballerina.http;

import org.belmezo.jvm.values.MapValue;

/**
 * Saved locals and resume state of createClientEPConfigFromLoalBalanceEPConfig across a yield.
 */
public class createClientEPConfigFromLoalBalanceEPConfigFrame {

    public MapValue _0;
    public MapValue _1;
    public MapValue _2;
    public boolean _syn0;
    public boolean _syn1;
    public int state;
}
