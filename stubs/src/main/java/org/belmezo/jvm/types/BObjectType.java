/*
 * Stand-in for the runtime's object type: an object of this type, or one whose type has all of
 * this type's methods.
 */
package org.belmezo.jvm.types;

import java.util.List;

import org.belmezo.jvm.values.ObjectValue;

public class BObjectType extends BType {
    private final List<String> methods;

    public BObjectType(String name, String... methods) {
        super(name);
        this.methods = List.of(methods);
    }

    @Override
    public boolean checkIsType(Object value) {
        if (!(value instanceof ObjectValue)) {
            return false;
        }
        BObjectType type = ((ObjectValue) value).getType();
        return type == this || type.methods.containsAll(methods);
    }
}
