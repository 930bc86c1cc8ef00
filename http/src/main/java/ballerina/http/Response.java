/*
 * Handles its entity the same way Request does, and adds a status code that starts at 200 when the
 * object is constructed, even before __init. There is no setEntity method, so the entity and the
 * status code are replaced only through set.
 */
package ballerina.http;

import ballerina.mime.Entity;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * A response: its status code, and the headers and body of its entity. A new one has status 200.
 */
public class Response extends AbstractObjectValue implements ObjectValue {
    /**
     * Kept as a long and returned boxed by get; set expects a Long.
     */
    long statusCode = 200;
    ObjectValue entity;

    public Response(BObjectType type) {
        super(type);
    }

    public void __init(Strand strand) {
        // Each response gets a fresh entity, initialized at once, so after __init getEntity never
        // returns an uninitialized one.
        entity = new Entity((BObjectType) ballerina.mime.___init.$type$Entity);
        entity.call(strand, "__init", new Object[0]);
    }

    public ObjectValue getEntity(Strand strand) {
        return entity;
    }

    public ArrayValue getBinaryPayload(Strand strand) {
        // Wraps the entity's byte array; the entity must be a mime Entity or the cast throws.
        return new ArrayValue(((Entity) entity).getByteArray());
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "getEntity":
                return getEntity(strand);
            case "getBinaryPayload":
                return getBinaryPayload(strand);
            case "__init":
                __init(strand);
                return null;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String fieldName) {
        switch (fieldName) {
            case "statusCode":
                return statusCode;
            case "entity":
                return entity;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "statusCode":
                // A value that is not a Long, such as an Integer, throws a ClassCastException
                // here.
                statusCode = (Long) value;
                return;
            case "entity":
                entity = (ObjectValue) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
