/*
 * A Request owns one entity, created and initialized in __init. getEntity, setEntity, get and set
 * all read or replace that same reference. getBinaryPayload reads the bytes straight from it, so
 * it needs the entity to be a mime Entity.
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
 * An outbound or inbound request. Its headers and body are those of its entity.
 */
public class Request extends AbstractObjectValue implements ObjectValue {
    ObjectValue entity;

    public Request(BObjectType type) {
        super(type);
    }

    public void __init(Strand strand) {
        // Creates the entity and runs its __init before any other method reads it; before __init,
        // entity is null.
        entity = new Entity((BObjectType) ballerina.mime.___init.$type$Entity);
        entity.call(strand, "__init", new Object[0]);
    }

    public ObjectValue getEntity(Strand strand) {
        return entity;
    }

    public void setEntity(Strand strand, ObjectValue entity, boolean entityFlag) {
        // Replaces the reference, so the old entity is no longer reached through this request.
        this.entity = entity;
    }

    public ArrayValue getBinaryPayload(Strand strand) {
        // Because of the cast, an entity of another object type, set through setEntity or set,
        // throws here.
        return new ArrayValue(((Entity) entity).getByteArray());
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // setEntity and __init return null through call because they are void.
        switch (name) {
            case "getEntity":
                return getEntity(strand);
            case "setEntity":
                setEntity(strand, (ObjectValue) args[0], (boolean) args[1]);
                return null;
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
        if (fieldName.equals("entity")) {
            return entity;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        checkFieldUpdate(fieldName, value);
        if (fieldName.equals("entity")) {
            entity = (ObjectValue) value;
            return;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
