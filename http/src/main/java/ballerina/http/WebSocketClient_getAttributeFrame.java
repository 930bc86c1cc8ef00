/*
 * Holds two Objects, three Strings, a MapValue, an ObjectValue, one boolean and an int state as
 * plain public fields.
 */
package ballerina.http;

import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class WebSocketClient_getAttributeFrame{
    public Object _1;
    public String _2;
    public boolean _syn0;
    public MapValue _3;
    public ObjectValue _4;
    public String _5;
    public String _6;
    public Object _7;
    public int state;
}
