/*
 * Stand-in for the runtime's function type: a function value.
 */
package org.belmezo.jvm.types;

import org.belmezo.jvm.values.FPValue;

public class BFunctionType extends BType {

    public BFunctionType(BType[] paramTypes, BType retType) {
        super("function");
    }

    @Override
    public boolean checkIsType(Object value) {
        return value instanceof FPValue;
    }
}
