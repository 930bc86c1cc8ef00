/*
 * Holds two Objects, two ArrayValues, two ObjectValues, a String, one boolean and an int state,
 * with no methods.
 */
package ballerina.http;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ObjectValue;

public class WebSocketClient_pongFrame{
    public Object _1;
    public ArrayValue _2;
    public boolean _syn0;
    public ObjectValue _3;
    public ObjectValue _4;
    public String _5;
    public ArrayValue _6;
    public Object _7;
    public int state;
}
