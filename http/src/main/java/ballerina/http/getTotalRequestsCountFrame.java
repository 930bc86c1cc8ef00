/*
 * Mutable holder with only public fields: longs, maps, arrays, strings, objects and booleans named
 * localN or synN, plus an int state; it has no methods, so any code using it reads and writes each
 * field directly.
 */
package ballerina.http;

import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class getTotalRequestsCountFrame {
    public long local0;
    public long local2;
    public MapValue local1;
    public boolean syn0;
    public ArrayValue local4, local10;
    public MapValue local6, local21, local28, local33;
    public String local7, local23, local34;
    public ObjectValue local8, local11, local14, local15, local25, local26;
    public Object local12, local16, local18, local19, local22, local27, local30;
    public boolean local17;
    public long local31, local32;
    public int state;
}
