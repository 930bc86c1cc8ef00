package ballerina.http;

/**
 * Saved locals and resume state of extractHttpOperation across a yield.
 */
public class extractHttpOperationFrame {

    public Object _0;
    public String _1;
    public boolean _syn0;
    public int state;
}
