/*
 * Holds five String, three ArrayValue and three long slots, two booleans and an int state as
 * public fields with no methods.
 */
package ballerina.http;

import org.belmezo.jvm.values.ArrayValue;

public class appendFieldsFrame{
    public String _0;
    public ArrayValue _1;
    public boolean _syn0;
    public long _2;
    public ArrayValue _3;
    public long _4;
    public long _5;
    public boolean _6;
    public String _7;
    public ArrayValue _8;
    public String _9;
    public String _10;
    public String _11;
    public int state;
}
