/*
 * A plain holder with no logic. A yielding call writes each field, and the resumed call must read
 * each one back under the same number.
 */
package ballerina.http;

import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Saved locals and resume state of createHttpSecureClient across a yield.
 */
public class createHttpSecureClientFrame {

    public Object _0;
    public String _1;
    public MapValue _2;
    public ObjectValue _3;
    public boolean _4;
    public Object _5;
    public MapValue _6;
    public String _7;
    public ObjectValue _8;
    public ObjectValue _10;
    public String _11;
    public MapValue _12;
    public Object _13;
    public String _16;
    public MapValue _17;
    public boolean _syn0;
    public boolean _syn1;
    /**
     * The step number saved with the locals.
     */
    public int state;
}
