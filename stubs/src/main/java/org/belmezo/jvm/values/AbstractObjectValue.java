/*
 * Stand-in for the runtime's base of generated objects: the type, native data, field access for an
 * object without fields, and the check that refuses a field update on a frozen object.
 */
package org.belmezo.jvm.values;

import java.util.HashMap;
import java.util.Map;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;

public abstract class AbstractObjectValue implements ObjectValue {
    private final BObjectType type;
    private final Map<String, Object> nativeData = new HashMap<>();
    private boolean frozen;

    public AbstractObjectValue(BObjectType type) {
        this.type = type;
    }

    @Override
    public BObjectType getType() {
        return type;
    }

    @Override
    public void addNativeData(String key, Object data) {
        nativeData.put(key, data);
    }

    @Override
    public Object getNativeData(String key) {
        return nativeData.get(key);
    }

    /**
     * An object without fields has none to get.
     */
    @Override
    public Object get(String fieldName) {
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    /**
     * An object without fields has none to set.
     */
    @Override
    public void set(String fieldName, Object value) {
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    public void freeze() {
        frozen = true;
    }

    protected void checkFieldUpdate(String fieldName, Object value) {
        if (frozen) {
            throw BallerinaErrors.createError("{ballerina/lang.object}InvalidUpdate",
                    "modification not allowed on readonly value: field '" + fieldName + "'");
        }
    }
}
