/*
 * Checks the retry client against a loopback server that answers 503 to its first two requests and
 * 200 after that, with 503 configured as a status worth retrying. Tests either count requests at
 * the server or, for a port with no listener, count calls made to a wrapped inner client. The last
 * test calls the back-off helpers directly and checks their numeric results.
 */
package ballerina.http;

import static ballerina.http.TestSupport.client;
import static ballerina.http.TestSupport.closedUrl;
import static ballerina.http.TestSupport.get;
import static ballerina.http.TestSupport.list;
import static ballerina.http.TestSupport.map;
import static ballerina.http.TestSupport.reply;
import static ballerina.http.TestSupport.serve;
import static ballerina.http.TestSupport.url;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.util.concurrent.atomic.AtomicInteger;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RetryClientTest {
    private final Strand strand = new Strand();
    /**
     * Atomic because the server's handler thread updates it. JUnit creates a new test instance for
     * each test, so each test starts from zero.
     */
    private final AtomicInteger requests = new AtomicInteger();
    private HttpServer server;

    @BeforeEach
    void startServer() throws Exception {
        // Answers 503 twice, then 200.
        server = serve(exchange -> reply(exchange, requests.incrementAndGet() <= 2 ? 503 : 200, "done"));
    }

    @AfterEach
    void stopServer() {
        server.stop(0);
    }

    /**
     * count is the number of retries after the first try; the interval is kept at 10 ms so the
     * tests stay fast.
     */
    private static MapValue<String, Object> retryConfig(long count) {
        return map("retryConfig", map("count", count, "intervalInMillis", 10L, "statusCodes", list(BTypes.typeInt, 503L)));
    }

    @Test
    void retriesOnAConfiguredStatusCodeUntilSuccess() {
        ObjectValue response = (ObjectValue) get(strand, client(strand, url(server), retryConfig(3)));

        assertEquals(200L, response.get("statusCode"));
        // Two 503 answers and then a 200 make three requests; the success stops retrying before
        // all three retries are used.
        assertEquals(3, requests.get());
    }

    @Test
    void returnsTheLastResponseWhenRetriesRunOut() {
        ObjectValue response = (ObjectValue) get(strand, client(strand, url(server), retryConfig(1)));

        assertEquals(503L, response.get("statusCode"));
        // With one retry, the client stops after the second 503 and hands back that response
        // rather than an error.
        assertEquals(2, requests.get());
    }

    @Test
    void returnsTheConnectorErrorAfterCountPlusOneTries() throws Exception {
        ObjectValue client = client(strand, closedUrl(), retryConfig(2));
        ObjectValue retryClient = (ObjectValue) client.get("httpClient");
        ObjectValue httpClient = (ObjectValue) retryClient.get("httpClient");
        AtomicInteger tries = new AtomicInteger();
        // Replaces the retry client's inner HTTP client with a wrapper that counts each call and
        // forwards calls and field access to the original. This lets the tries made by the retry
        // loop be counted even though no server answers.
        retryClient.set("httpClient", new AbstractObjectValue(httpClient.getType()) {
            @Override
            public Object call(Strand strand, String name, Object[] args) {
                tries.incrementAndGet();
                return httpClient.call(strand, name, args);
            }

            @Override
            public Object get(String fieldName) {
                return httpClient.get(fieldName);
            }

            @Override
            public void set(String fieldName, Object value) {
                httpClient.set(fieldName, value);
            }
        });

        ErrorValue error = (ErrorValue) get(strand, client);

        assertEquals("{ballerina/http}GenericClientError", error.getReason());
        // A count of two gives the first try plus two retries.
        assertEquals(3, tries.get());
    }

    @Test
    void backOffRulesKeepTheirDocumentedResults() {
        ObjectValue retryClient = (ObjectValue) http_client.createClient(strand, url(server), true,
                map("retryConfig", map("intervalInMillis", 1000L, "backOffFactor", -1.0)), true);
        MapValue inferred = (MapValue) retryClient.get("retryInferredConfig");

        resiliency_http_retry_client.initializeBackOffFactorAndMaxWaitInterval(strand, retryClient, true);
        // A negative back-off factor is reset to 1.0; with no maximum configured, the maximum wait
        // becomes 60000 ms.
        assertEquals(1.0, inferred.get("backOffFactor"));
        assertEquals(60000L, inferred.get("maxWaitIntervalInMillis"));

        // The interval is multiplied by the factor and capped at the maximum: 3000 times 1.5 is
        // 4500, which is under 5000 and so kept; with a maximum of 4000 the same product is cut to
        // 4000.
        assertEquals(4500L, resiliency_http_retry_client.getWaitTime(strand, 1.5, true, 5000L, true, 3000L, true));
        assertEquals(4000L, resiliency_http_retry_client.getWaitTime(strand, 1.5, true, 4000L, true, 3000L, true));

        inferred.put("backOffFactor", 2.0);
        inferred.put("maxWaitIntervalInMillis", 5000L);
        ArrayValue first = resiliency_http_retry_client.calculateEffectiveIntervalAndRetryCount(strand, retryClient,
                true, 0L, true, 1000L, true);
        ArrayValue later = resiliency_http_retry_client.calculateEffectiveIntervalAndRetryCount(strand, retryClient,
                true, 1L, true, 1000L, true);
        // With factor 2 and a 5000 ms cap, a call at retry count 0 keeps the 1000 ms interval and
        // advances the count to 1. At count 1 the interval doubles to 2000 and the count becomes
        // 2.
        assertEquals(1000L, first.getRefValue(0));
        assertEquals(1L, first.getRefValue(1));
        assertEquals(2000L, later.getRefValue(0));
        assertEquals(2L, later.getRefValue(1));
    }
}
