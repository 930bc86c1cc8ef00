/*
 * Shared helpers for the HTTP tests. One part builds untyped maps and arrays and creates module
 * objects by constructing them with their type from ___init and then calling __init. Another part
 * sends a GET through any client's execute and reads a response body back as UTF-8 text. The rest
 * provides loopback HTTP servers, their addresses, an address where nothing listens, and a way to
 * answer an exchange.
 */
package ballerina.http;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Builds the values, objects and loopback servers that the tests use.
 */
final class TestSupport {

    /**
     * Reads arguments as key and value pairs, so an odd count throws
     * ArrayIndexOutOfBoundsException at the last key, and a non-String key fails the cast.
     */
    static MapValue<String, Object> map(Object... keysAndValues) {
        MapValueImpl<String, Object> map = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static ArrayValue list(BType elementType, Object... values) {
        // Values are added at indexes counting up from 0, in argument order.
        ArrayValue list = new ArrayValue(new org.belmezo.jvm.types.BArrayType(elementType, -1), 0);
        for (int i = 0; i < values.length; i++) {
            list.add(i, values[i]);
        }
        return list;
    }

    static ObjectValue client(Strand strand, String url, MapValue<String, Object> config) {
        ObjectValue client = new Client((BObjectType) ___init.$type$Client);
        client.call(strand, "__init", new Object[] {url, true, config, true});
        return client;
    }

    static ObjectValue newRequest(Strand strand) {
        ObjectValue request = new Request((BObjectType) ___init.$type$Request);
        request.call(strand, "__init", new Object[0]);
        return request;
    }

    static ObjectValue basicAuthHandler(Strand strand, ObjectValue authProvider) {
        ObjectValue handler = new BasicAuthHandler((BObjectType) ___init.$type$BasicAuthHandler);
        handler.call(strand, "__init", new Object[] {authProvider, true});
        return handler;
    }

    static Object get(Strand strand, ObjectValue client) {
        // Uses execute with method GET and path / rather than a dedicated get method, so the same
        // helper serves plain, retry and load balancing clients; each call builds a fresh empty
        // request.
        return client.call(strand, "execute", new Object[] {"GET", true, "/", true, newRequest(strand), true});
    }

    static String body(Strand strand, Object response) {
        return new String(((ArrayValue) ((ObjectValue) response).call(strand, "getBinaryPayload", new Object[0]))
                .getBytes(), StandardCharsets.UTF_8);
    }

    static HttpServer serve(HttpHandler handler) throws IOException {
        // Port 0 lets the system pick a free port, which url reads back; the second 0 asks for the
        // default backlog.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", handler);
        server.start();
        return server;
    }

    static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Binds a socket to a free port and closes it before returning, so the URL names a port with
     * no listener, which connection-failure tests need.
     */
    static String closedUrl() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    static void reply(HttpExchange exchange, int status, String body) {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        try (OutputStream out = exchange.getResponseBody()) {
            // The length sent is the byte count rather than the character count, so multi-byte
            // text is framed correctly; closing the stream finishes the exchange.
            exchange.sendResponseHeaders(status, bytes.length);
            out.write(bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
