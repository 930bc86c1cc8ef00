/*
 * Runs a client against a loopback server that records the Authorization header of each request it
 * receives, to check what the client sends with and without a basic auth handler. It also drives
 * the secure client's request preparation and inspection directly with an empty config. A final
 * test points a client at a port with no listener to get the connection error. A fresh server is
 * started before each test and stopped after it, so recorded headers never carry over from one
 * test to the next.
 */
package ballerina.http;

import static ballerina.http.TestSupport.basicAuthHandler;
import static ballerina.http.TestSupport.client;
import static ballerina.http.TestSupport.closedUrl;
import static ballerina.http.TestSupport.get;
import static ballerina.http.TestSupport.map;
import static ballerina.http.TestSupport.newRequest;
import static ballerina.http.TestSupport.reply;
import static ballerina.http.TestSupport.serve;
import static ballerina.http.TestSupport.url;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import ballerina.auth.OutboundBasicAuthProvider;

import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HttpSecureClientTest {
    private final Strand strand = new Strand();
    /**
     * Synchronized because the server's handler thread appends to it while the test thread reads
     * it; a missing header is stored as the text null, through String.valueOf.
     */
    private final List<String> authorizations = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    @BeforeEach
    void startServer() throws Exception {
        server = serve(exchange -> {
            authorizations.add(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
            reply(exchange, 200, "ok");
        });
    }

    @AfterEach
    void stopServer() {
        server.stop(0);
    }

    @Test
    void clientWithBasicAuthSendsTheAuthorizationHeader() {
        ObjectValue handler = basicAuthHandler(strand, new OutboundBasicAuthProvider("alice", "secret"));
        ObjectValue client = client(strand, url(server), map("auth", map("authHandler", handler)));

        ObjectValue response = (ObjectValue) get(strand, client);

        assertEquals(200L, response.get("statusCode"));
        String token = Base64.getEncoder().encodeToString("alice:secret".getBytes(StandardCharsets.UTF_8));
        // Exactly one request is expected, carrying the Basic scheme followed by the user and
        // password joined by a colon and Base64 encoded.
        assertEquals(List.of("Basic " + token), authorizations);
    }

    @Test
    void clientWithoutAuthSendsNoAuthorizationHeader() {
        ObjectValue response = (ObjectValue) get(strand, client(strand, url(server), map()));

        assertEquals(200L, response.get("statusCode"));
        // The header was absent, so the handler recorded String.valueOf(null), which is the text
        // null.
        assertEquals(List.of("null"), authorizations);
    }

    @Test
    void withoutAuthConfigPreparationFailsAndInspectionIsNil() {
        ObjectValue request = newRequest(strand);
        MapValue<String, Object> config = map();

        ErrorValue error = (ErrorValue) http_secure_client.prepareSecureRequest(strand, request, true, config, true);

        assertEquals("{ballerina/http}AuthenticationFailed", error.getReason());
        assertEquals("Failed to prepare the HTTP request since OutboundAuthConfig is not configured.",
                ((MapValue) error.getDetails()).get("message"));
        // With no auth config, inspection returns nil rather than an error, unlike preparation
        // just above.
        assertNull(http_secure_client.doInspection(strand, request, true, null, true, config, true));
    }

    @Test
    void closedPortGivesTheGenericClientError() throws Exception {
        ErrorValue error = (ErrorValue) get(strand, client(strand, closedUrl(), map()));

        assertEquals("{ballerina/http}GenericClientError", error.getReason());
    }
}
