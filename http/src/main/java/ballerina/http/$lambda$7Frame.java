/*
 * Holds six String fields, two MapValue fields, an Object, a boolean and an int state, all public
 * and mutable.
 */
package ballerina.http;

import org.belmezo.jvm.values.MapValue;

public class $lambda$7Frame {

    public String _0;
    public MapValue<?, ?> _1;
    public boolean _syn0;
    public String _2;
    public String _3;
    public MapValue<?, ?> _4;
    public String _5;
    public Object _6;
    public String _7;
    public String _8;
    public int state;
}
