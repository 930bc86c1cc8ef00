/*
 * Holds what doInspection keeps when its strand yields: each typed field stores one saved value,
 * and state records the point to continue from. Functions elsewhere in this package fill such a
 * frame, push it onto strand.frames and pop it again on resume.
 */
package ballerina.http;

import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Saved locals and resume state of doInspection across a yield.
 */
public class doInspectionFrame {

    public Object _0;
    public ObjectValue _1;
    public ObjectValue _2;
    public MapValue _3;
    public Object _4;
    public MapValue _6;
    public String _7;
    public boolean _8;
    public Object _9;
    public ObjectValue _10;
    public MapValue _12;
    public Object _13;
    public String _14;
    public ObjectValue _15;
    public ObjectValue _16;
    public ObjectValue _17;
    public FPValue _19;
    public Object _20;
    public boolean _syn0;
    public boolean _syn1;
    public boolean _syn2;
    public int state;
}
