/*
 * Stand-in for the runtime's type checker. Each type tells whether a value belongs to it; a cast
 * to a type the value does not belong to fails with a type-cast error.
 */
package org.belmezo.jvm;

import java.util.Objects;

import org.belmezo.jvm.types.BType;

public class TypeChecker {

    public static boolean checkIsType(Object value, BType type) {
        return type.checkIsType(value);
    }

    public static Object checkCast(Object value, BType type) {
        if (type.checkIsType(value)) {
            return value;
        }
        throw BallerinaErrors.createError("{ballerina}TypeCastError",
                "incompatible types: '" + value + "' cannot be cast to '" + type + "'");
    }

    public static long anyToInt(Object value) {
        return ((Number) value).longValue();
    }

    public static double anyToFloat(Object value) {
        return ((Number) value).doubleValue();
    }

    public static boolean isEqual(Object left, Object right) {
        return Objects.equals(left, right);
    }
}
