/*
 * Holds two Object slots, an ObjectValue, a String and an int state.
 */
package ballerina.http;

import org.belmezo.jvm.values.ObjectValue;

public class WebSocketClient_getHttpResponseFrame{
    public Object _1;
    public Object _2;
    public ObjectValue _3;
    public String _4;
    public int state;
}
