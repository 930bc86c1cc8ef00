/*
 * Holds public Object, String, MapValue and ObjectValue slots, two booleans and an int state; it
 * has no methods, so its users fill and read it directly.
 */
package ballerina.http;

import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class WebSocketClient_setAttributeFrame{
    public Object _1;
    public String _2;
    public boolean _syn0;
    public Object _3;
    public boolean _syn1;
    public Object _4;
    public MapValue _5;
    public ObjectValue _6;
    public String _7;
    public String _8;
    public Object _9;
    public int state;
}
