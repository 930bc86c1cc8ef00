/*
 * Holds ObjectValue, ArrayValue, String, Object, long and boolean slots plus three _syn booleans
 * and an int state, as public fields with no methods.
 */
package ballerina.http;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Numbering starts at _0 and skips _7 and _21, so slot numbers do not count the fields; primitive
 * slots start at 0 or false and reference slots start null.
 */
public class addEntryFrame{
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public ObjectValue _3;
    public boolean _syn2;
    public Object _4;
    public ObjectValue _5;
    public String _6;
    public boolean _8;
    public Object _9;
    public ObjectValue _10;
    public ArrayValue _11;
    public Object _12;
    public long _13;
    public ArrayValue _14;
    public Object _15;
    public long _16;
    public boolean _17;
    public Object _18;
    public Object _19;
    public ArrayValue _20;
    public long _22;
    public ObjectValue _23;
    public long _24;
    public ObjectValue _25;
    public String _26;
    public ArrayValue _27;
    public Object _28;
    public int state;
}
