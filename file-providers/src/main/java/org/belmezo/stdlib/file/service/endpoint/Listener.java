package org.belmezo.stdlib.file.service.endpoint;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.MapValue;

/**
 * The file module's listener object. It holds the config given to __init: a map with "path", the
 * directory to watch, and "recursive", whether its sub-directories are watched too. The natives
 * InitEndpoint, Register and Start work on it.
 */
public class Listener extends AbstractObjectValue {
    private static final BObjectType TYPE = new BObjectType("Listener", "__init");

    MapValue<?, ?> config;

    public Listener() {
        super(TYPE);
    }

    /**
     * Stores the config through set, so checkFieldUpdate applies to it.
     */
    public void __init(Strand strand, MapValue<?, ?> config, boolean configFlag) {
        set("config", config);
    }

    /**
     * Arguments are positional, and each value is followed by its flag. Unknown names throw
     * BLangRuntimeException.
     */
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                __init(strand, (MapValue<?, ?>) args[0], (boolean) args[1]);
                return null;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String fieldName) {
        switch (fieldName) {
            case "config":
                return config;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "config":
                config = (MapValue<?, ?>) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
