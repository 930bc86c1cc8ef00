/*
 * Holds three values fixed by __init and exposes them to filters in two ways: call offers the two
 * name getters, and get offers all three fields. No method reads resourceAuth; it can only be
 * reached as a field through get. set can replace any of the three after checkFieldUpdate. Unknown
 * method or field names throw the runtime exception.
 */
package ballerina.http;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * What a filter knows of the request's target: the service name, the resource name and the
 * resource's auth settings (enabled, authHandlers), which may be nil.
 */
public class FilterContext extends AbstractObjectValue implements ObjectValue {
    String serviceName;
    String resourceName;
    /**
     * Kept as given, null included; nothing in this class reads it.
     */
    MapValue resourceAuth;

    public FilterContext(BObjectType type) {
        super(type);
    }

    /**
     * Stores the three values without checks; the flags are ignored.
     */
    public void __init(Strand strand, String serviceName, boolean serviceNameFlag, String resourceName,
            boolean resourceNameFlag, MapValue resourceAuth, boolean resourceAuthFlag) {
        this.serviceName = serviceName;
        this.resourceName = resourceName;
        this.resourceAuth = resourceAuth;
    }

    public String getServiceName(Strand strand) {
        return serviceName;
    }

    public String getResourceName(Strand strand) {
        return resourceName;
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // Only the two getters and __init can be called; resourceAuth has no getter and is read
        // through get.
        switch (name) {
            case "getServiceName":
                return getServiceName(strand);
            case "getResourceName":
                return getResourceName(strand);
            case "__init":
                __init(strand, (String) args[0], (boolean) args[1], (String) args[2], (boolean) args[3],
                        (MapValue) args[4], (boolean) args[5]);
                return null;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String fieldName) {
        switch (fieldName) {
            case "serviceName":
                return serviceName;
            case "resourceName":
                return resourceName;
            case "resourceAuth":
                return resourceAuth;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        // checkFieldUpdate sees the value before it is cast to the field's type.
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "serviceName":
                serviceName = (String) value;
                return;
            case "resourceName":
                resourceName = (String) value;
                return;
            case "resourceAuth":
                resourceAuth = (MapValue) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
