/*
 * Holds Object, boolean, ObjectValue and String slots plus an int state as public fields, with no
 * methods or logic.
 */
package ballerina.http;

import org.belmezo.jvm.values.ObjectValue;

public class WebSocketCaller_pushTextFrame{
    public Object _1;
    public Object _2;
    public boolean _syn0;
    public boolean _3;
    public boolean _syn1;
    public boolean _4;
    public ObjectValue _5;
    public ObjectValue _6;
    public String _7;
    public Object _8;
    public boolean _9;
    public Object _10;
    public int state;
}
