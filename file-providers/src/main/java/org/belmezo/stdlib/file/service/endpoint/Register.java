package org.belmezo.stdlib.file.service.endpoint;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Native Listener.register of the file module: keeps the service in the listener's native data
 * under "service", where Start finds it. A later service replaces an earlier one.
 */
public class Register {

    public static Object register(Strand strand, ObjectValue listener, ObjectValue service, Object name) {
        listener.addNativeData("service", service);
        return null;
    }
}
