/*
 * Holds Object, String, boolean, ArrayValue and ObjectValue slots, two _syn booleans and an int
 * state as public fields; a single ArrayValue and a single ObjectValue slot sit among mostly
 * Object and String slots.
 */
package ballerina.http;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ObjectValue;

public class WebSocketConnector_pushTextFrame{
    public Object _1;
    public Object _2;
    public boolean _syn0;
    public boolean _3;
    public boolean _syn1;
    public String _4;
    public String _5;
    public boolean _6;
    public Object _7;
    public ArrayValue _8;
    public Object _9;
    public String _10;
    public String _11;
    public Object _12;
    public Object _13;
    public String _14;
    public ObjectValue _15;
    public String _16;
    public boolean _17;
    public Object _18;
    public int state;
}
