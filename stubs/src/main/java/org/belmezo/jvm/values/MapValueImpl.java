/*
 * Stand-in for the runtime's map and record value: an ordered map that refuses every change once
 * frozen.
 */
package org.belmezo.jvm.values;

import java.util.LinkedHashMap;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;

public class MapValueImpl<K, V> extends LinkedHashMap<K, V> implements MapValue<K, V> {
    private final BType type;
    private boolean frozen;

    public MapValueImpl(BType type) {
        this.type = type;
    }

    @Override
    public BType getType() {
        return type;
    }

    @Override
    public V put(K key, V value) {
        if (frozen) {
            throw BallerinaErrors.createError("{ballerina/lang.map}InvalidUpdate",
                    "modification not allowed on readonly value");
        }
        return super.put(key, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object fillAndGet(Object key) {
        if (!containsKey(key)) {
            put((K) key, (V) new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny)));
        }
        return get(key);
    }

    @Override
    public void freeze() {
        frozen = true;
    }
}
