/*
 * Holds the values performLoadBalanceExecuteAction keeps when its strand yields, with state giving
 * where it resumes. In the resumable functions shown in this package, such a frame is created only
 * after a call yields. It is filled from the locals, stored at strand.frames[resumeIndex++], and
 * read back by the next call after a pre-decrement pop.
 */
package ballerina.http;

import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Saved locals and resume state of performLoadBalanceExecuteAction across a yield.
 */
public class performLoadBalanceExecuteActionFrame {

    public Object _0;
    public ObjectValue _1;
    public String _2;
    public ObjectValue _3;
    public String _4;
    public Object _5;
    public String _6;
    public Object _8;
    public Object _9;
    public String _10;
    public boolean _11;
    public ObjectValue _12;
    public String _13;
    public ObjectValue _14;
    public Object _15;
    public String _17;
    public String _18;
    public String _19;
    public ErrorValue _21;
    public String _23;
    public Object _24;
    public String _25;
    public Object _26;
    public MapValue _27;
    public Object _28;
    public MapValue _29;
    public String _30;
    public Object _31;
    public String _32;
    public Object _33;
    public Object _34;
    public boolean _syn0;
    public boolean _syn1;
    public boolean _syn2;
    public boolean _syn3;
    public int state;
}
