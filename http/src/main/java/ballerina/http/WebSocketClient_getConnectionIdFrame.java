/*
 * Holds three String slots, one ObjectValue slot and an int state.
 */
package ballerina.http;

import org.belmezo.jvm.values.ObjectValue;

public class WebSocketClient_getConnectionIdFrame{
    public String _1;
    public String _2;
    public ObjectValue _3;
    public String _4;
    public int state;
}
