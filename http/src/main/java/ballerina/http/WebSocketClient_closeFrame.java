/*
 * Holds Object, long, ObjectValue and String slots, three booleans and an int state; the fields
 * are declared out of numeric order, so find a slot by its name.
 */
package ballerina.http;

import org.belmezo.jvm.values.ObjectValue;

public class WebSocketClient_closeFrame{
    public Object _1;
    public Object _2;
    public boolean _syn0;
    public Object _5;
    public boolean _syn1;
    public long _8;
    public boolean _syn2;
    public Object _3;
    public long _4;
    public Object _6;
    public Object _7;
    public long _9;
    public ObjectValue _10;
    public ObjectValue _11;
    public String _12;
    public Object _13;
    public Object _14;
    public long _15;
    public Object _16;
    public int state;
}
