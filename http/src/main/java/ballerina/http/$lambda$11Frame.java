/*
 * Holds a single public String field alongside an int state.
 */
package ballerina.http;

public class $lambda$11Frame {

    public String _0;
    public int state;
}
