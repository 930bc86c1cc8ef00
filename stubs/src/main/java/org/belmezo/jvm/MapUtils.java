/*
 * Stand-in for the runtime's map store. A frozen map refuses the store with an error.
 */
package org.belmezo.jvm;

import org.belmezo.jvm.values.MapValue;

public class MapUtils {

    @SuppressWarnings("unchecked")
    public static void handleMapStore(MapValue mapValue, String fieldName, Object value) {
        mapValue.put(fieldName, value);
    }
}
