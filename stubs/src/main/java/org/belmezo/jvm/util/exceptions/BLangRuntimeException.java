/*
 * Stand-in for the runtime's exception for a failure inside the runtime itself, such as a call
 * to a field or method an object does not have.
 */
package org.belmezo.jvm.util.exceptions;

public class BLangRuntimeException extends RuntimeException {
    public BLangRuntimeException(String message) {
        super(message);
    }
}
