/*
 * Stand-in for the runtime's named error type: an error created with this type.
 */
package org.belmezo.jvm.types;

import org.belmezo.jvm.values.ErrorValue;

public class BErrorType extends BType {

    public BErrorType(String name) {
        super(name);
    }

    @Override
    public boolean checkIsType(Object value) {
        return value instanceof ErrorValue && ((ErrorValue) value).getType() == this;
    }
}
