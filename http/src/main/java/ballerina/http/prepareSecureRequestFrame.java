/*
 * Holds the values prepareSecureRequest keeps when its strand yields, with state marking the case
 * it re-enters. Like the other frames here, it is filled after a yield and read back on resume.
 */
package ballerina.http;

import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Saved locals and resume state of prepareSecureRequest across a yield.
 */
public class prepareSecureRequestFrame {

    public Object _0;
    public ObjectValue _1;
    public MapValue _2;
    public Object _3;
    public MapValue _5;
    public String _6;
    public boolean _7;
    public Object _8;
    public ObjectValue _9;
    public MapValue _11;
    public Object _12;
    public String _13;
    public ObjectValue _14;
    public ObjectValue _15;
    public String _17;
    public boolean _syn0;
    public boolean _syn1;
    public int state;
}
