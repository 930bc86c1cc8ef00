package org.belmezo.stdlib.file.service.endpoint;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Native Listener.initEndpoint of the file module: checks that the configured path is a
 * directory.
 */
public class InitEndpoint {

    /**
     * Returns null when the directory exists, else an error, returned rather than thrown.
     */
    public static Object initEndpoint(Strand strand, ObjectValue listener) {
        String path = (String) ((MapValue<?, ?>) listener.get("config")).get("path");
        if (Files.isDirectory(Paths.get(path))) {
            return null;
        }
        return BallerinaErrors.createError("{ballerina/file}InvalidDirectory",
                "Folder does not exist: " + path);
    }
}
