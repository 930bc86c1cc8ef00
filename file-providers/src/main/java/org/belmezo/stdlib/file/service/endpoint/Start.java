package org.belmezo.stdlib.file.service.endpoint;

import static java.nio.file.StandardWatchEventKinds.ENTRY_CREATE;
import static java.nio.file.StandardWatchEventKinds.ENTRY_DELETE;
import static java.nio.file.StandardWatchEventKinds.ENTRY_MODIFY;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.ClosedWatchServiceException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.Map;
import java.util.stream.Stream;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BRecordType;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Native Listener.start of the file module: watches the configured directory on a daemon thread
 * of its own and calls the registered service's onCreate, onModify or onDelete with a FileEvent
 * for each change. When "recursive" is true, the sub-directories present at start and those
 * created later are watched too.
 */
public class Start {
    private static final BRecordType EVENT_TYPE = new BRecordType("FileEvent", "name", "operation");
    private static final Map<WatchEvent.Kind<?>, String> OPERATIONS =
            Map.of(ENTRY_CREATE, "create", ENTRY_MODIFY, "modify", ENTRY_DELETE, "delete");

    /**
     * Returns null once the watch is running, or an error when the directory cannot be watched.
     */
    public static Object start(Strand strand, ObjectValue listener) {
        MapValue<?, ?> config = (MapValue<?, ?>) listener.get("config");
        Path dir = Paths.get((String) config.get("path")).toAbsolutePath();
        boolean recursive = Boolean.TRUE.equals(config.get("recursive"));
        ObjectValue service = (ObjectValue) listener.getNativeData("service");
        WatchService watcher;
        try {
            watcher = dir.getFileSystem().newWatchService();
            watch(watcher, dir, recursive);
        } catch (IOException e) {
            return BallerinaErrors.createError("{ballerina/file}ListenerStartError",
                    "Unable to watch folder: " + dir + ": " + e.getMessage());
        }
        Thread thread = new Thread(() -> dispatch(watcher, service, recursive), "file-listener " + dir);
        thread.setDaemon(true);
        thread.start();
        return null;
    }

    /**
     * Watches the directory, and with recursive every directory beneath it.
     */
    private static void watch(WatchService watcher, Path dir, boolean recursive) throws IOException {
        if (!recursive) {
            dir.register(watcher, ENTRY_CREATE, ENTRY_MODIFY, ENTRY_DELETE);
            return;
        }
        try (Stream<Path> paths = Files.walk(dir)) {
            for (Path sub : (Iterable<Path>) paths.filter(Files::isDirectory)::iterator) {
                sub.register(watcher, ENTRY_CREATE, ENTRY_MODIFY, ENTRY_DELETE);
            }
        } catch (UncheckedIOException e) {
            throw e.getCause(); // the walk's own failure, such as a directory that went away
        }
    }

    /**
     * Runs until the watch service closes. A directory created under a recursive watch is watched
     * before the service hears of it. A service call that fails is reported and does not end the
     * watch.
     */
    private static void dispatch(WatchService watcher, ObjectValue service, boolean recursive) {
        while (true) {
            WatchKey key;
            try {
                key = watcher.take();
            } catch (InterruptedException | ClosedWatchServiceException e) {
                return;
            }
            for (WatchEvent<?> event : key.pollEvents()) {
                String operation = OPERATIONS.get(event.kind());
                if (operation == null) {
                    continue; // OVERFLOW: events were lost, and there is no file to report
                }
                Path file = ((Path) key.watchable()).resolve((Path) event.context());
                if (recursive && event.kind() == ENTRY_CREATE && Files.isDirectory(file)) {
                    try {
                        watch(watcher, file, true);
                    } catch (IOException e) {
                        // Gone before it could be watched; the parent reports its delete.
                    }
                }
                FileEvent fileEvent = new FileEvent(EVENT_TYPE);
                fileEvent.put("name", file.toString());
                fileEvent.put("operation", operation);
                String method = "on" + Character.toUpperCase(operation.charAt(0)) + operation.substring(1);
                try {
                    service.call(new Strand(), method, new Object[] { fileEvent, true });
                } catch (RuntimeException e) {
                    System.err.println("error: file listener: " + method + " failed: " + e);
                }
            }
            key.reset();
        }
    }
}
