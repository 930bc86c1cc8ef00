/*
 * Stand-in for the runtime's tuple type: a list with one element of each member type.
 */
package org.belmezo.jvm.types;

import java.util.List;

import org.belmezo.jvm.values.ArrayValue;

public class BTupleType extends BType {
    private final List<BType> memberTypes;

    public BTupleType(List<BType> memberTypes, BType restType) {
        super(memberTypes.toString());
        this.memberTypes = memberTypes;
    }

    @Override
    public boolean checkIsType(Object value) {
        // restType is ignored, so unlike a language tuple with a rest type, extra elements always
        // fail.
        if (!(value instanceof ArrayValue) || ((ArrayValue) value).size() != memberTypes.size()) {
            return false;
        }
        for (int i = 0; i < memberTypes.size(); i++) {
            if (!memberTypes.get(i).checkIsType(((ArrayValue) value).getRefValue(i))) {
                return false;
            }
        }
        return true;
    }
}
