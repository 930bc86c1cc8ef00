/*
 * Stand-in for the language's built-in clone and freeze methods. Clone copies maps and lists
 * deeply and shares everything else; freeze makes a map, list or object and all it holds
 * read-only, and returns it.
 */
package ballerina.utils;

import java.util.Map;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class built_in_methods {

    /**
     * Unlike the language's clone, this copies a frozen map or list too, and a map or list that
     * holds itself makes it recurse without end.
     */
    public static Object clone(Strand strand, Object value, boolean valueProvided) {
        if (value instanceof MapValue) {
            MapValue<?, ?> map = (MapValue<?, ?>) value;
            MapValueImpl<Object, Object> copy = new MapValueImpl<>(map.getType());
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                copy.put(entry.getKey(), clone(strand, entry.getValue(), true));
            }
            return copy;
        }
        if (value instanceof ArrayValue) {
            ArrayValue array = (ArrayValue) value;
            ArrayValue copy = new ArrayValue(array.getType(), 0);
            for (long i = 0; i < array.size(); i++) {
                copy.add(i, clone(strand, array.getRefValue(i), true));
            }
            return copy;
        }
        return value;
    }

    public static Object freeze(Strand strand, Object value, boolean valueProvided) {
        if (value instanceof MapValue) {
            ((MapValue<?, ?>) value).freeze();
            ((MapValue<?, ?>) value).values().forEach(member -> freeze(strand, member, true));
        } else if (value instanceof ArrayValue) {
            ArrayValue array = (ArrayValue) value;
            array.freeze();
            for (long i = 0; i < array.size(); i++) {
                freeze(strand, array.getRefValue(i), true);
            }
        } else if (value instanceof AbstractObjectValue) {
            ((AbstractObjectValue) value).freeze();
        }
        return value;
    }
}
