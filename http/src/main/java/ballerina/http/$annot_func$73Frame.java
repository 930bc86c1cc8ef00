/*
 * Groups a MapValue, a String, an Object, a boolean and an int state.
 */
package ballerina.http;

import org.belmezo.jvm.values.MapValue;

public class $annot_func$73Frame {

    public MapValue<?, ?> _0;
    public String _2;
    public Object _3;
    public boolean _4;
    public int state;
}
