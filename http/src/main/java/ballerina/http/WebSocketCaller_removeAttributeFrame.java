/*
 * Holds Object, String, MapValue and ObjectValue slots, one boolean and an int state as public
 * fields with no behaviour.
 */
package ballerina.http;

import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class WebSocketCaller_removeAttributeFrame{
    public Object _1;
    public String _2;
    public boolean _syn0;
    public Object _3;
    public MapValue _4;
    public ObjectValue _5;
    public String _6;
    public String _7;
    public Object _8;
    public int state;
}
