/*
 * Holds a MapValue named $_self alongside numbered Object, String and MapValue slots and an int
 * state.
 */
package ballerina.http;

import org.belmezo.jvm.values.MapValue;

public class WebSocketUpgradeConfig__init_Frame{
    public Object _1;
    public MapValue $_self;
    public String _2;
    public MapValue _3;
    public String _4;
    public Object _5;
    public int state;
}
