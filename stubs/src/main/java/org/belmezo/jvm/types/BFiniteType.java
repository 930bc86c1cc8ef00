/*
 * Stand-in for the runtime's finite type: one of the listed values.
 */
package org.belmezo.jvm.types;

import java.util.Set;

public class BFiniteType extends BType {
    private final Set<Object> valueSpace;

    public BFiniteType(String name, Set<Object> valueSpace) {
        super(name);
        this.valueSpace = valueSpace;
    }

    @Override
    public boolean checkIsType(Object value) {
        return valueSpace.contains(value);
    }
}
