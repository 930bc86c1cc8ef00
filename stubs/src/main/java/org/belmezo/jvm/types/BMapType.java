/*
 * Stand-in for the runtime's map type: a map whose values all belong to the constraint.
 */
package org.belmezo.jvm.types;

import org.belmezo.jvm.values.MapValue;

public class BMapType extends BType {
    private final BType constraint;

    public BMapType(BType constraint) {
        super("map<" + constraint + ">");
        this.constraint = constraint;
    }

    @Override
    public boolean checkIsType(Object value) {
        return value instanceof MapValue
                && ((MapValue<?, ?>) value).values().stream().allMatch(constraint::checkIsType);
    }
}
