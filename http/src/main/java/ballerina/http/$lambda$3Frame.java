/*
 * Holds two String fields, two MapValue fields, an Object, a boolean and an int state as public
 * fields.
 */
package ballerina.http;

import org.belmezo.jvm.values.MapValue;

public class $lambda$3Frame {

    public String _0;
    public MapValue<?, ?> _1;
    public boolean _syn0;
    public MapValue<?, ?> _3;
    public String _4;
    public Object _5;
    public int state;
}
