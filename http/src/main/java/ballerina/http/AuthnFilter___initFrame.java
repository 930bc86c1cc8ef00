/*
 * Snapshot of the arguments, locals and state of AuthnFilter.__init, saved on a yield and restored
 * on resume.
 */
package ballerina.http;

public class AuthnFilter___initFrame {
    public Object _1;
    public Object _2;
    public boolean _syn0;
    public Object _3;
    public org.belmezo.jvm.values.ObjectValue _4;
    public String _5;
    public Object _6;

    public int state;
}
