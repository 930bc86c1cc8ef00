/*
 * Stand-in for the runtime's list store.
 */
package org.belmezo.jvm;

import org.belmezo.jvm.values.ArrayValue;

public class Lists {

    public static void add(ArrayValue array, long index, Object value) {
        array.add(index, value);
    }
}
