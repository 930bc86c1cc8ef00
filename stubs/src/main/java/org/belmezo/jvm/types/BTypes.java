/*
 * Stand-in for the runtime's basic types. Ints are Longs, floats Doubles and bytes Bytes.
 */
package org.belmezo.jvm.types;

import java.util.function.Predicate;

import org.belmezo.jvm.values.ErrorValue;

public class BTypes {
    public static final BType typeAny = basic("any", null, value -> !(value instanceof ErrorValue));
    public static final BType typeBoolean = basic("boolean", false, value -> value instanceof Boolean);
    public static final BType typeInt = basic("int", 0L, value -> value instanceof Long);
    public static final BType typeFloat = basic("float", 0.0, value -> value instanceof Double);
    public static final BType typeString = basic("string", "", value -> value instanceof String);
    public static final BType typeByte = basic("byte", (byte) 0, value -> value instanceof Byte);
    public static final BType typeError = basic("error", null, value -> value instanceof ErrorValue);
    public static final BType typeNull = basic("()", null, value -> value == null);

    private static BType basic(String name, Object zeroValue, Predicate<Object> belongs) {
        return new BType(name) {
            @Override
            public boolean checkIsType(Object value) {
                return belongs.test(value);
            }

            @Override
            public Object getZeroValue() {
                return zeroValue;
            }
        };
    }
}
