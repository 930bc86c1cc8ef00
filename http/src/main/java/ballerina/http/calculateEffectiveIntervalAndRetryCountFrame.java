/*
 * A plain holder with no logic. Its long, double and boolean fields read as zero or false until a
 * yielding call writes them.
 */
package ballerina.http;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Saved locals and resume state of calculateEffectiveIntervalAndRetryCount across a yield.
 */
public class calculateEffectiveIntervalAndRetryCountFrame {

    public ArrayValue _0;
    public ObjectValue _1;
    public long _2;
    public long _3;
    public long _4;
    public boolean _8;
    public double _9;
    public long _14;
    public long _19;
    public boolean _syn0;
    public boolean _syn1;
    public boolean _syn2;
    /**
     * The step the resumed call starts from.
     */
    public int state;
}
