/*
 * Stand-in for the runtime's object value: fields and methods reached by name, plus native data
 * that only Java code sees.
 */
package org.belmezo.jvm.values;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;

public interface ObjectValue {

    Object call(Strand strand, String name, Object[] args);

    Object get(String fieldName);

    void set(String fieldName, Object value);

    BObjectType getType();

    void addNativeData(String key, Object data);

    Object getNativeData(String key);
}
