/*
 * A methodless holder of public fields: booleans including three _syn flags, longs, ObjectValue
 * and String references, and an int state. All of them sit at Java defaults until set.
 */
package ballerina.http;

import org.belmezo.jvm.values.ObjectValue;

public class isStaleResponseAcceptedFrame {
    public boolean _0;
    public Object _1;
    public boolean _syn0;
    public ObjectValue _2;
    public boolean _syn1;
    public boolean _3;
    public boolean _syn2;
    public boolean _4;
    public Object _5;
    public long _6;
    public ObjectValue _7;
    public Object _8;
    public String _9;
    public long _10;
    public boolean _11;
    public long _13;
    public ObjectValue _14;
    public Object _15;
    public String _16;
    public ObjectValue _17;
    public long _18;
    public ObjectValue _19;
    public boolean _20;
    public long _21;
    public long _22;
    public boolean _23;
    public int state;
}
