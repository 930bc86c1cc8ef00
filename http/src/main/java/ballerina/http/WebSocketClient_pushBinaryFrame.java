/*
 * Bundles Object, ArrayValue, boolean, ObjectValue and String slots and an int state into one
 * mutable holder that has no methods of its own.
 */
package ballerina.http;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ObjectValue;

public class WebSocketClient_pushBinaryFrame{
    public Object _1;
    public ArrayValue _2;
    public boolean _syn0;
    public boolean _3;
    public boolean _syn1;
    public boolean _4;
    public ObjectValue _5;
    public ObjectValue _6;
    public String _7;
    public ArrayValue _8;
    public boolean _9;
    public Object _10;
    public int state;
}
