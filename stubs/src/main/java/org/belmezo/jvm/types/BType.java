/*
 * Stand-in for the runtime's type descriptor. Each kind of type tells which values belong to it.
 */
package org.belmezo.jvm.types;

public abstract class BType {
    private final String name;

    protected BType(String name) {
        this.name = name;
    }

    public abstract boolean checkIsType(Object value);

    /**
     * The value a new list element of this type starts with.
     */
    public Object getZeroValue() {
        return null;
    }

    @Override
    public String toString() {
        return name;
    }
}
