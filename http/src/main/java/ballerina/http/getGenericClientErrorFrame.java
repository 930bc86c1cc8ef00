/*
 * Holds the values getGenericClientError keeps when its strand yields, with state marking where it
 * continues. getInvalidTypeError calls that function and then checks the strand for a yield, so a
 * frame of this kind can lie beneath the caller's own frame on strand.frames.
 */
package ballerina.http;

import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;

/**
 * Saved locals and resume state of getGenericClientError across a yield.
 */
public class getGenericClientErrorFrame {

    public ErrorValue _0;
    public String _1;
    public ErrorValue _2;
    public ErrorValue _3;
    public String _5;
    public Object _6;
    public String _7;
    public Object _8;
    public MapValue _9;
    public Object _10;
    public MapValue _11;
    public String _12;
    public Object _13;
    public String _14;
    public String _15;
    public Object _16;
    public ErrorValue _17;
    public Object _18;
    public Object _19;
    public boolean _syn0;
    public boolean _syn1;
    public int state;
}
