/*
 * Stand-in for the runtime's function value. The function takes its arguments as an array whose
 * first element is the strand.
 */
package org.belmezo.jvm.values;

import org.belmezo.jvm.types.BFunctionType;

public class FPValue<T, R> {

    /**
     * The body of a function value.
     */
    public interface Body {
        Object apply(Object[] args);
    }

    private final Body body;
    private final BFunctionType type;

    public FPValue(Body body, BFunctionType type) {
        this.body = body;
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    public R apply(T args) {
        return (R) body.apply((Object[]) args);
    }
}
