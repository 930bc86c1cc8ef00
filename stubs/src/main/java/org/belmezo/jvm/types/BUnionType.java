/*
 * Stand-in for the runtime's union type: a value of any member type.
 */
package org.belmezo.jvm.types;

import java.util.Arrays;

public class BUnionType extends BType {
    private final BType[] memberTypes;

    public BUnionType(BType[] memberTypes) {
        super(Arrays.toString(memberTypes));
        this.memberTypes = memberTypes;
    }

    @Override
    public boolean checkIsType(Object value) {
        return Arrays.stream(memberTypes).anyMatch(type -> type.checkIsType(value));
    }
}
