/*
 * Exercises the load balancing client against two loopback servers that answer a and b, and
 * against URLs with nothing listening. The tests cover round robin order, failover to the next
 * target, the error that gathers every failure, the error returned when failover is off, the
 * unsupported method error, and how a target's client config is built. Each test builds its own
 * balancer through the loadBalancer helper, so no test shares balancer state with another.
 */
package ballerina.http;

import static ballerina.http.TestSupport.body;
import static ballerina.http.TestSupport.closedUrl;
import static ballerina.http.TestSupport.get;
import static ballerina.http.TestSupport.list;
import static ballerina.http.TestSupport.map;
import static ballerina.http.TestSupport.newRequest;
import static ballerina.http.TestSupport.reply;
import static ballerina.http.TestSupport.serve;
import static ballerina.http.TestSupport.url;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.sun.net.httpserver.HttpServer;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LoadBalanceClientTest {
    private final Strand strand = new Strand();
    private HttpServer serverA;
    private HttpServer serverB;

    @BeforeEach
    void startServers() throws Exception {
        serverA = serve(exchange -> reply(exchange, 200, "a"));
        serverB = serve(exchange -> reply(exchange, 200, "b"));
    }

    @AfterEach
    void stopServers() {
        serverA.stop(0);
        serverB.stop(0);
    }

    /**
     * Wraps each URL in a target map holding only url, then initializes the balancer with those
     * targets, the failover flag and a timeout. The order of the URLs is the order in which the
     * balancer visits them, as the round robin test relies on.
     */
    private ObjectValue loadBalancer(boolean failover, String... urls) {
        Object[] targets = new Object[urls.length];
        for (int i = 0; i < urls.length; i++) {
            targets[i] = map("url", urls[i]);
        }
        ObjectValue loadBalancer = new LoadBalanceClient((BObjectType) ___init.$type$LoadBalanceClient);
        loadBalancer.call(strand, "__init", new Object[] {
                map("targets", list(BTypes.typeAny, targets), "failover", failover, "timeoutInMillis", 60000L), true});
        return loadBalancer;
    }

    @Test
    void requestsGoToTheTargetsInTurn() {
        ObjectValue loadBalancer = loadBalancer(true, url(serverA), url(serverB));

        // With servers A then B, three calls come back as a, b, a: the balancer moves on one
        // target per request and wraps round after the last one.
        assertEquals("a", body(strand, get(strand, loadBalancer)));
        assertEquals("b", body(strand, get(strand, loadBalancer)));
        assertEquals("a", body(strand, get(strand, loadBalancer)));
    }

    @Test
    void failoverSendsAFailedRequestToTheNextTarget() throws Exception {
        // The first target has no listener, so with failover on the request moves to server B,
        // whose body b comes back.
        assertEquals("b", body(strand, get(strand, loadBalancer(true, closedUrl(), url(serverB)))));
    }

    @Test
    void whenEveryTargetFailsTheErrorHoldsEachFailure() throws Exception {
        ErrorValue error = (ErrorValue) get(strand, loadBalancer(true, closedUrl(), closedUrl()));

        // Both targets are closed, so the detail lists two failures in the order they were tried.
        // Its message ends with the message of the second failure, the last one tried.
        assertEquals("{ballerina/http}AllLoadBalanceEndpointsFailed", error.getReason());
        MapValue detail = (MapValue) error.getDetails();
        ArrayValue failures = (ArrayValue) detail.get("httpActionError");
        assertEquals(2, failures.size());
        ErrorValue last = (ErrorValue) failures.getRefValue(1);
        assertEquals("All the load balance endpoints failed. Last error was: "
                + ((MapValue) last.getDetails()).get("message"), detail.get("message"));
    }

    @Test
    void withoutFailoverTheFirstFailureIsReturned() throws Exception {
        // Without failover, the connection error from the closed first target comes straight back,
        // even though server B is up.
        ErrorValue error = (ErrorValue) get(strand, loadBalancer(false, closedUrl(), url(serverB)));

        assertEquals("{ballerina/http}GenericClientError", error.getReason());
    }

    @Test
    void unsupportedMethodGivesTheUnsupportedActionError() {
        ErrorValue error = (ErrorValue) loadBalancer(true, url(serverA)).call(strand, "execute",
                new Object[] {"FOO", true, "/", true, newRequest(strand), true});

        assertEquals("{ballerina/http}UnsupportedAction", error.getReason());
        assertEquals("Load balancer client not supported for http method: FOO",
                ((MapValue) error.getDetails()).get("message"));
    }

    @Test
    void clientConfigTakesSecureSocketFromTheTargetAndTheRestFromTheConfig() {
        MapValue<String, Object> secureSocket = map("verifyHostname", false);
        // The target supplies url and its own secureSocket, which replaces the config's empty one
        // (checked by identity). The timeout and HTTP version are taken from the shared config.
        MapValue config = resiliency_load_balance_client_endpoint.createClientEPConfigFromLoalBalanceEPConfig(strand,
                map("timeoutInMillis", 1500L, "httpVersion", "1.1", "secureSocket", map()), true,
                map("url", "https://example.test", "secureSocket", secureSocket), true);

        assertSame(secureSocket, config.get("secureSocket"));
        assertEquals(1500L, config.get("timeoutInMillis"));
        assertEquals("1.1", config.get("httpVersion"));
    }
}
