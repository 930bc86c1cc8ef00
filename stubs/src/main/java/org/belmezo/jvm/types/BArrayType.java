/*
 * Stand-in for the runtime's array type: a list whose elements all belong to the element type.
 * A size of -1 means an open array.
 */
package org.belmezo.jvm.types;

import org.belmezo.jvm.values.ArrayValue;

public class BArrayType extends BType {
    private final BType elementType;

    public BArrayType(BType elementType, int size) {
        super(elementType + "[]");
        this.elementType = elementType;
    }

    public BType getElementType() {
        return elementType;
    }

    @Override
    public boolean checkIsType(Object value) {
        if (!(value instanceof ArrayValue)) {
            return false;
        }
        ArrayValue array = (ArrayValue) value;
        for (long i = 0; i < array.size(); i++) {
            if (!elementType.checkIsType(array.getRefValue(i))) {
                return false;
            }
        }
        return true;
    }
}
