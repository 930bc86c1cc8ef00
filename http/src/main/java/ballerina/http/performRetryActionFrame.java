/*
 * Holds the values performRetryAction keeps across a yield of its strand, with state giving where
 * it continues. Its fields are plain public values that the owning function writes before pushing
 * the frame and reads back after popping it.
 */
package ballerina.http;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Saved locals and resume state of performRetryAction across a yield.
 */
public class performRetryActionFrame {

    public Object _0;
    public String _1;
    public ObjectValue _2;
    public Object _3;
    public ObjectValue _4;
    public String _5;
    public ObjectValue _7;
    public long _11;
    public long _13;
    public long _19;
    public ArrayValue _25;
    public String _37;
    public Object _40;
    public Object _42;
    public Object _49;
    public ObjectValue _52;
    public ArrayValue _54;
    public Object _56;
    public ObjectValue _77;
    public Object _94;
    public long _103;
    public Object _143;
    public long _150;
    public long _219;
    public boolean _syn0;
    public boolean _syn1;
    public boolean _syn2;
    public boolean _syn3;
    public boolean _syn4;
    public int state;
}
