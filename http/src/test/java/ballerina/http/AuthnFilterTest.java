/*
 * Runs AuthnFilter against real HTTP traffic. A local server turns each request into a Request, a
 * Caller and a FilterContext and asks the filter whether to let it through. The tests send Basic
 * credentials with java.net.http. Each test sets resourceAuth, and some replace the filter, before
 * sending. The server thread reads these fields, which is why they are volatile.
 */
package ballerina.http;

import static ballerina.http.TestSupport.basicAuthHandler;
import static ballerina.http.TestSupport.list;
import static ballerina.http.TestSupport.map;
import static ballerina.http.TestSupport.newRequest;
import static ballerina.http.TestSupport.serve;
import static ballerina.http.TestSupport.url;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ballerina.auth.InboundBasicAuthProvider;
import ballerina.mime.Entity;
import ballerina.runtime.invocation_context;

import com.sun.net.httpserver.HttpServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.net.http.nativeimpl.connection.Respond;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AuthnFilterTest {
    /**
     * Used only for setting up handlers and filters on the test thread; the server makes a new
     * strand for each request.
     */
    private final Strand strand = new Strand();
    /**
     * Handlers backed by user maps: one knows only alice, the other knows alice and bob.
     */
    private final ObjectValue alice = handler(Map.of("alice", "secret"));
    private final ObjectValue aliceOrBob = handler(Map.of("alice", "secret", "bob", "pass"));
    private HttpServer server;
    /**
     * Written by the test thread and read on the server's thread for each request. attributes goes
     * the other way: the handler sets it and the assertions read it after the reply.
     */
    private volatile AuthnFilter filter;
    private volatile MapValue<String, Object> resourceAuth;
    private volatile Map<?, ?> attributes;

    private ObjectValue handler(Map<String, String> users) {
        return basicAuthHandler(strand, new InboundBasicAuthProvider(users));
    }

    /**
     * Each request is built into a Request, a Caller and a FilterContext and run through the filter;
     * one that passes gets 200 "hello" through the Caller.
     */
    @BeforeEach
    void startServer() throws Exception {
        server = serve(exchange -> {
            Strand requestStrand = new Strand();
            ObjectValue request = newRequest(requestStrand);
            // The Authorization header is copied only when present, so a request sent without
            // credentials reaches the filter with none.
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (authorization != null) {
                ((Entity) request.get("entity")).setHeader("Authorization", authorization);
            }
            ObjectValue caller = new Caller((BObjectType) ___init.$type$Caller);
            // The exchange is stored under Respond.HTTP_EXCHANGE, the key nativeRespond reads to
            // find where to write the reply.
            caller.addNativeData(Respond.HTTP_EXCHANGE, exchange);
            ObjectValue context = new FilterContext((BObjectType) ___init.$type$FilterContext);
            context.call(requestStrand, "__init",
                    new Object[] {"helloService", true, "sayHello", true, resourceAuth, true});
            // On false the handler sends nothing itself, so the 401 the tests expect must come
            // from the filter through the Caller. On true it records the invocation context's
            // attributes and replies with the body hello. No status is set here, yet the tests
            // expect 200.
            if (filter.filterRequest(requestStrand, caller, true, request, true, context, true)) {
                attributes = (Map<?, ?>) invocation_context.getInvocationContext(requestStrand).get("attributes");
                ObjectValue response = new Response((BObjectType) ___init.$type$Response);
                response.call(requestStrand, "__init", new Object[0]);
                ((Entity) response.get("entity")).setByteArray("hello".getBytes(StandardCharsets.UTF_8));
                caller.call(requestStrand, "respond", new Object[] {response, true});
            }
        });
        // The default filter has no handlers of its own, so only resourceAuth decides; tests that
        // need filter handlers replace it.
        filter = newFilter(null);
    }

    @AfterEach
    void stopServer() {
        server.stop(0);
    }

    private AuthnFilter newFilter(Object authHandlers) {
        AuthnFilter authnFilter = new AuthnFilter((BObjectType) ___init.$type$AuthnFilter);
        authnFilter.__init(strand, authHandlers, true);
        return authnFilter;
    }

    private static Object handlers(ObjectValue... handlers) {
        return list(___init.$type$InboundAuthHandler, (Object[]) handlers);
    }

    /**
     * Sends GET /hello. For "alice:secret" the header becomes "Basic YWxpY2U6c2VjcmV0", the Base64
     * of the UTF-8 bytes; with null no Authorization header is sent.
     */
    private HttpResponse<String> send(String userAndPassword) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url(server) + "/hello"));
        if (userAndPassword != null) {
            request.header("Authorization", "Basic "
                    + Base64.getEncoder().encodeToString(userAndPassword.getBytes(StandardCharsets.UTF_8)));
        }
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void rightCredentialsPassAndTheContextNamesServiceAndResource() throws Exception {
        resourceAuth = map("authHandlers", handlers(alice));

        HttpResponse<String> response = send("alice:secret");

        assertEquals(200, response.statusCode());
        assertEquals("hello", response.body());
        // The names passed to FilterContext.__init come back through the invocation context of the
        // request's strand.
        assertEquals("helloService", attributes.get("ServiceName"));
        assertEquals("sayHello", attributes.get("ResourceName"));
    }

    @Test
    void wrongPasswordOrNoCredentialsGet401() throws Exception {
        resourceAuth = map("authHandlers", handlers(alice));

        // A known user with the wrong password and a request with no header are both refused.
        assertEquals(401, send("alice:wrong").statusCode());
        assertEquals(401, send(null).statusCode());
    }

    @Test
    void resourceWithAuthDisabledPassesWithoutCredentials() throws Exception {
        // With enabled false the resource is open, even though the filter has no handlers.
        resourceAuth = map("enabled", false);

        assertEquals(200, send(null).statusCode());
    }

    @Test
    void filterUsesItsOwnHandlersWhenTheSettingsOnlyEnableAuth() throws Exception {
        filter = newFilter(handlers(alice));
        // enabled true without authHandlers falls back to the filter's own handler. alice passes,
        // while bob is unknown to it and gets 401.
        resourceAuth = map("enabled", true);

        assertEquals(200, send("alice:secret").statusCode());
        assertEquals(401, send("bob:pass").statusCode());
    }

    @Test
    void everyGroupOfHandlersMustPass() throws Exception {
        // A list of handler lists forms groups. alice is known to both groups and passes; bob is
        // known only to the second, so the first group refuses him and the request gets 401.
        resourceAuth = map("authHandlers", list(new BArrayType(___init.$type$InboundAuthHandler, -1),
                handlers(alice), handlers(aliceOrBob)));

        assertEquals(200, send("alice:secret").statusCode());
        assertEquals(401, send("bob:pass").statusCode());
    }

    @Test
    void filterResponsePasses() {
        // filterResponse passes even with a null response and a null context.
        assertTrue(filter.filterResponse(strand, null, true, null, true));
    }

    @Test
    void nativeRespondSendsStatusHeadersAndBody() throws Exception {
        // Replaces the handler at "/" so requests skip the filter and the Response goes straight
        // through nativeRespond on the Caller's exchange.
        server.removeContext("/");
        server.createContext("/", exchange -> {
            Strand requestStrand = new Strand();
            ObjectValue caller = new Caller((BObjectType) ___init.$type$Caller);
            caller.addNativeData(Respond.HTTP_EXCHANGE, exchange);
            ObjectValue response = new Response((BObjectType) ___init.$type$Response);
            response.call(requestStrand, "__init", new Object[0]);
            // A non-default status, a custom header and a body are set, so each part of the
            // written reply can be checked.
            response.set("statusCode", 201L);
            Entity entity = (Entity) response.get("entity");
            entity.setHeader("X-Answer", "42");
            entity.setByteArray("created".getBytes(StandardCharsets.UTF_8));
            http_connection.nativeRespond(requestStrand, caller, true, response, true);
        });

        HttpResponse<String> response = send(null);

        assertEquals(201, response.statusCode());
        assertEquals("42", response.headers().firstValue("X-Answer").orElse(null));
        assertEquals("created", response.body());
    }
}
