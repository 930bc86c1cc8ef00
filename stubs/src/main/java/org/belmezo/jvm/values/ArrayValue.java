/*
 * Stand-in for the runtime's list value, of an array or a tuple type. A store past the end grows
 * the list, filling the gap with the element type's zero value; a frozen list refuses stores.
 */
package org.belmezo.jvm.values;

import java.util.ArrayList;
import java.util.List;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;

public class ArrayValue {
    private final BType type;
    private final List<Object> values = new ArrayList<>();
    private boolean frozen;

    public ArrayValue(BType type, long size) {
        this.type = type;
        for (long i = 0; i < size; i++) {
            values.add(zeroValue());
        }
    }

    public ArrayValue(byte[] bytes) {
        this(new BArrayType(BTypes.typeByte, -1), 0);
        for (byte b : bytes) {
            values.add(b);
        }
    }

    public BType getType() {
        return type;
    }

    public long size() {
        return values.size();
    }

    /**
     * Out of range, this throws Java's IndexOutOfBoundsException, not the runtime's
     * index-out-of-range error.
     */
    public Object getRefValue(long index) {
        return values.get((int) index);
    }

    public boolean getBoolean(long index) {
        return (Boolean) values.get((int) index);
    }

    public byte[] getBytes() {
        byte[] bytes = new byte[values.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (Byte) values.get(i);
        }
        return bytes;
    }

    /**
     * No length bound is checked, so a fixed-size array grows here as an open one does, where the
     * runtime refuses that store.
     */
    public void add(long index, Object value) {
        if (frozen) {
            throw BallerinaErrors.createError("{ballerina/lang.array}InvalidUpdate",
                    "modification not allowed on readonly value");
        }
        while (values.size() <= index) {
            values.add(zeroValue());
        }
        values.set((int) index, value);
    }

    public void freeze() {
        frozen = true;
    }

    private Object zeroValue() {
        return type instanceof BArrayType ? ((BArrayType) type).getElementType().getZeroValue() : null;
    }
}
