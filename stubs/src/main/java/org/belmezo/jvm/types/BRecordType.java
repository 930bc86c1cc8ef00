/*
 * Stand-in for the runtime's record type: a map that holds every required field.
 */
package org.belmezo.jvm.types;

import java.util.List;

import org.belmezo.jvm.values.MapValue;

public class BRecordType extends BType {
    private final List<String> requiredFields;

    public BRecordType(String name, String... requiredFields) {
        super(name);
        this.requiredFields = List.of(requiredFields);
    }

    @Override
    public boolean checkIsType(Object value) {
        return value instanceof MapValue && ((MapValue<?, ?>) value).keySet().containsAll(requiredFields);
    }
}
