/*
 * Stand-in for the language's array module: the length of a list, and an iterator over it whose
 * next returns a {value} record per element, then nil.
 */
package ballerina.lang_array;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.jvm.values.ObjectValue;

public class array {

    public static long length(Strand strand, ArrayValue arr, boolean arrProvided) {
        return arr.size();
    }

    public static ObjectValue iterator(Strand strand, ArrayValue arr, boolean arrProvided) {
        return new AbstractObjectValue((BObjectType) ___init.$type$$anonType$2) {
            private long index;

            @Override
            public Object call(Strand strand, String name, Object[] args) {
                if (!name.equals("next")) {
                    throw new BLangRuntimeException("No such field or method: " + name);
                }
                if (index >= arr.size()) {
                    return null;
                }
                MapValueImpl<String, Object> next = new MapValueImpl<>(___init.$type$$anonType$1);
                next.put("value", arr.getRefValue(index++));
                return next;
            }
        };
    }
}
