package org.belmezo.stdlib.file.service.endpoint;

import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * The file module's FileEvent record, passed to the service's onCreate, onModify and onDelete:
 * the full path of the file under "name", and "create", "modify" or "delete" under "operation".
 */
public class FileEvent extends MapValueImpl<String, Object> {

    public FileEvent(BType type) {
        super(type);
    }
}
