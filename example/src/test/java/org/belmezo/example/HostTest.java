/*
 * Starts serve on a system-chosen port for user alice and runs get against it twice, checking the
 * printed output for the right and the wrong password.
 */
package org.belmezo.example;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.belmezo.jvm.scheduling.Strand;
import org.junit.jupiter.api.Test;

class HostTest {

    private static String get(String url, String userAndPassword) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Captures what Host.get prints by pointing it at an in-memory UTF-8 stream.
        Host.get(new Strand(), URI.create(url), userAndPassword, new PrintStream(out, true, StandardCharsets.UTF_8));
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    void getThroughServeAnswersTheRightUserOnly() throws Exception {
        HttpServer server = Host.serve(0, "alice:secret");
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/greeting";
            assertEquals("200\nhello\n", get(url, "alice:secret"));
            // A wrong password yields status 401 and an empty body line.
            assertEquals("401\n\n", get(url, "alice:wrong"));
        } finally {
            server.stop(0);
        }
    }
}
