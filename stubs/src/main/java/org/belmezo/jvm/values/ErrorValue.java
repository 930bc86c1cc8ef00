/*
 * Stand-in for the runtime's error value: a reason string and a detail record, thrown when the
 * code panics.
 */
package org.belmezo.jvm.values;

import org.belmezo.jvm.types.BType;

public class ErrorValue extends RuntimeException {
    private final BType type;
    private final String reason;
    private final Object details;

    public ErrorValue(BType type, String reason, Object details) {
        super(reason + " " + details);
        this.type = type;
        this.reason = reason;
        this.details = details;
    }

    public BType getType() {
        return type;
    }

    public String getReason() {
        return reason;
    }

    public Object getDetails() {
        return details;
    }
}
