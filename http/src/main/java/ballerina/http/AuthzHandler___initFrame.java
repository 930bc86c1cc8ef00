/*
 * Plain holder of public fields with no behaviour: Objects, ObjectValues, strings, two _syn
 * booleans and an int state, all set and read directly.
 */
package ballerina.http;

import org.belmezo.jvm.values.ObjectValue;

public class AuthzHandler___initFrame {
    public Object _1;
    public Object _2;
    public boolean _syn0;
    public Object _3;
    public boolean _syn1;
    public Object _4;
    public ObjectValue _5;
    public String _6;
    public Object _7;
    public ObjectValue _8;
    public String _9;
    public Object _10;

    public int state;
}
