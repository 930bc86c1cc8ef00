/*
 * Holds eleven String fields, three MapValue fields, two Object fields, a boolean and an int state
 * as public fields with no methods; Java defaults leave them null, false and zero until assigned.
 */
package ballerina.http;

import org.belmezo.jvm.values.MapValue;

public class $lambda$6Frame {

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
    public String _9;
    public String _10;
    public MapValue<?, ?> _11;
    public String _12;
    public Object _13;
    public String _14;
    public String _15;
    public int state;
}
