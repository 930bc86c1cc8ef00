/*
 * Stand-in for the runtime's map and record value.
 */
package org.belmezo.jvm.values;

import java.util.Map;

import org.belmezo.jvm.types.BType;

public interface MapValue<K, V> extends Map<K, V> {

    BType getType();

    /**
     * The value under the key; a missing one is first filled with a new empty map.
     */
    Object fillAndGet(Object key);

    void freeze();
}
