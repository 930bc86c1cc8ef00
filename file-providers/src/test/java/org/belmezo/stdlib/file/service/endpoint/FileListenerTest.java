/*
 * Builds a recursive Listener on a temporary directory and runs initEndpoint, register and start
 * through invoke. The test service pushes "method path" strings into a queue from the watch
 * thread, and expect drains that queue until the wanted call appears. One test follows creates and
 * a delete through an old sub-directory, a new one and a file inside it; the other checks the
 * error for a missing directory.
 */
package org.belmezo.stdlib.file.service.endpoint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.fail;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.ServiceLoader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.natives.NativeElementRepository;
import org.belmezo.natives.NativeElementRepository.NativeFunctionDef;
import org.belmezo.spi.NativeElementProvider;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the file module's listener natives as a host would: providers found by ServiceLoader,
 * classes loaded by their registered names, static methods called by reflection.
 */
class FileListenerTest {
    /**
     * Filled on the listener's thread and drained on the test thread, hence a blocking queue.
     */
    private final BlockingQueue<String> calls = new LinkedBlockingQueue<>();

    /** A service that records each call as "method name". */
    private final AbstractObjectValue service = new AbstractObjectValue(new BObjectType("Service")) {
        @Override
        public Object call(Strand strand, String name, Object[] args) {
            // Records the path Start built for the event, which expect compares against the path
            // the test created.
            calls.add(name + " " + ((MapValue<?, ?>) args[0]).get("name"));
            return null;
        }
    };

    @Test
    void reportsChangesInTheTreeToTheService(@TempDir Path dir) throws Exception {
        // Exists before start, so only the initial walk can have put it under watch.
        Path old = Files.createDirectory(dir.resolve("old"));
        Listener listener = listener(dir);
        assertNull(invoke("Listener.initEndpoint", null, listener));
        assertNull(invoke("Listener.register", null, listener, service, null));
        // Order matters: register must come before start, which reads the service from native data
        // once.
        assertNull(invoke("Listener.start", null, listener));

        expect("onCreate", Files.createFile(old.resolve("a.txt")));
        // The new directory must be watched before b.txt is written, and Start does that before
        // calling onCreate; waiting for this call first keeps the write from racing the
        // registration.
        Path sub = expect("onCreate", Files.createDirectory(dir.resolve("new")));
        Path file = expect("onCreate", Files.writeString(sub.resolve("b.txt"), "b"));
        Files.delete(file);
        expect("onDelete", file);
    }

    @Test
    void refusesAMissingDirectory(@TempDir Path dir) throws Exception {
        Path missing = dir.resolve("missing");
        ErrorValue error = (ErrorValue) invoke("Listener.initEndpoint", null, listener(missing));
        assertEquals("{ballerina/file}InvalidDirectory", error.getReason());
        assertEquals("Folder does not exist: " + missing, ((MapValue<?, ?>) error.getDetails()).get("message"));
    }

    private static Listener listener(Path dir) {
        MapValueImpl<String, Object> config = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        config.put("path", dir.toString());
        config.put("recursive", true);
        Listener listener = new Listener();
        listener.call(new Strand(), "__init", new Object[] { config, true });
        return listener;
    }

    /**
     * Loads the providers anew on each call; the part after the dot names the static method, so
     * "Listener.start" gives "start", and the first public method of that name is invoked with
     * null as the receiver.
     */
    private static Object invoke(String function, Object... args) throws Exception {
        NativeElementRepository repo = new NativeElementRepository();
        ServiceLoader.load(NativeElementProvider.class).forEach(provider -> provider.populateNatives(repo));
        NativeFunctionDef def = repo.lookupNativeFunction("ballerina", "file", function);
        assertNotNull(def, function);
        String name = function.substring(function.indexOf('.') + 1);
        return Arrays.stream(Class.forName(def.getClassName()).getMethods())
                .filter(method -> method.getName().equals(name)).findFirst().orElseThrow()
                .invoke(null, args);
    }

    /** Waits up to 30 s for the call, skipping others (such as onModify). */
    private Path expect(String method, Path file) throws InterruptedException {
        String call = method + " " + file;
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        // Polls with only the time left until the deadline, so skipped calls do not extend the
        // total wait; poll returns null on timeout, which ends the loop.
        for (String seen; (seen = calls.poll(deadline - System.nanoTime(), TimeUnit.NANOSECONDS)) != null; ) {
            if (seen.equals(call)) {
                return file;
            }
        }
        // fail throws, so nothing is returned; its generic result type lets it stand here as a
        // return value.
        return fail("no " + call + " within 30 s");
    }
}
