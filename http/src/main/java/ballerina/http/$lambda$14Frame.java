/*
 * Groups five String fields, two MapValue fields, two Object fields, a long, a boolean and an int
 * state as public fields.
 */
package ballerina.http;

import org.belmezo.jvm.values.MapValue;

public class $lambda$14Frame {

    public String _0;
    public MapValue<?, ?> _1;
    public boolean _syn0;
    public String _2;
    public String _3;
    public Object _4;
    public long _5;
    public MapValue<?, ?> _6;
    public String _7;
    public Object _8;
    public String _9;
    public int state;
}
