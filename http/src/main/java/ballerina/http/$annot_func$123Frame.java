package ballerina.http;

import org.belmezo.jvm.values.MapValue;

/**
 * Saved locals and resume state of $annot_func$123 across a yield.
 */
public class $annot_func$123Frame {

    public MapValue _0;
    public String _2;
    public Object _3;
    public boolean _4;
    public int state;
}
