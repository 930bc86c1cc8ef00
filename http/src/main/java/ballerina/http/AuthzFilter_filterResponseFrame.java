/*
 * Plain holder of two ObjectValue references, four booleans and an int state, all exposed as
 * public fields.
 */
package ballerina.http;

import org.belmezo.jvm.values.ObjectValue;

public class AuthzFilter_filterResponseFrame {
    public boolean _1;
    public ObjectValue _2;
    public boolean _syn0;
    public ObjectValue _3;
    public boolean _syn1;
    public boolean _4;

    public int state;
}
