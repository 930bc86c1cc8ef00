/*
 * Stand-in for the runtime module's invocation context: one map a strand, kept for as long as
 * the strand is.
 */
package ballerina.runtime;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

public class invocation_context {
    private static final Map<Strand, MapValue> contexts = Collections.synchronizedMap(new WeakHashMap<>());

    public static MapValue getInvocationContext(Strand strand) {
        return contexts.computeIfAbsent(strand, s -> new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny)));
    }
}
