/*
 * Plain holder of public fields with no methods: Object, map, string, error, long and boolean
 * fields numbered _1 to _22, plus an int state. All fields are public and mutable; the long and
 * boolean fields start at zero and false, and the reference fields start at null.
 */
package ballerina.http;

import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class AuthzHandler_canProcessFrame {
    public Object _1;
    public ObjectValue _2;
    public boolean _syn0;
    public Object _3;
    public Object _4;
    public MapValue _5;
    public String _6;
    public boolean _7;
    public Object _8;
    public long _9;
    public String _10;
    public MapValue _11;
    public Object _12;
    public String _13;
    public long _14;
    public long _15;
    public boolean _16;
    public String _17;
    public ErrorValue _18;
    public Object _19;
    public boolean _20;
    public String _21;
    public ErrorValue _22;

    /**
     * A new instance starts with state 0.
     */
    public int state;
}
