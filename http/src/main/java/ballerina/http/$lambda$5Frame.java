/*
 * Holds five String fields, two MapValue fields, two long fields, an ArrayValue, an ObjectValue, a
 * boolean and an int state, all public; unset references read as null and unset numbers as zero.
 */
package ballerina.http;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class $lambda$5Frame {

    public String _0;
    public MapValue<?, ?> _1;
    public boolean _syn0;
    public String _2;
    public String _3;
    public ArrayValue _4;
    public long _5;
    public MapValue<?, ?> _6;
    public String _7;
    public ObjectValue _8;
    public long _9;
    public String _10;
    public int state;
}
