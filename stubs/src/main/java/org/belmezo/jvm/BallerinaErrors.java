/*
 * Stand-in for the runtime's factory of its own errors.
 */
package org.belmezo.jvm;

import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValueImpl;

public class BallerinaErrors {

    public static ErrorValue createCancelledFutureError() {
        return createError("{ballerina}FutureAlreadyCancelled", "future is already cancelled");
    }

    /**
     * An error of the plain error type whose detail holds the message.
     */
    public static ErrorValue createError(String reason, String message) {
        MapValueImpl<String, Object> detail = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        detail.put("message", message);
        detail.freeze();
        return new ErrorValue(BTypes.typeError, reason, detail);
    }
}
