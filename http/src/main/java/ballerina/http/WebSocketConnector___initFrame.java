/*
 * Holds two Objects, a boolean, an ObjectValue, a String and an int state.
 */
package ballerina.http;

import org.belmezo.jvm.values.ObjectValue;

public class WebSocketConnector___initFrame{
    public Object _1;
    public boolean _2;
    public ObjectValue _3;
    public String _4;
    public Object _5;
    public int state;
}
