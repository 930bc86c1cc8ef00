/*
 * Starts the http module on one strand, fills a NativeElementRepository from every
 * NativeElementProvider on the class path and prints the functions it holds, then branches on the
 * first argument. get builds a client config map with a retry policy and, when credentials are
 * given, a Basic auth handler. serve builds one handler and AuthnFilter up front and shares them
 * across requests, while each request gets its own strand and objects. map and list turn plain
 * Java values into the runtime's map and array values for these calls.
 */
package org.belmezo.example;

import ballerina.auth.InboundBasicAuthProvider;
import ballerina.auth.OutboundBasicAuthProvider;
import ballerina.http.AuthnFilter;
import ballerina.http.BasicAuthHandler;
import ballerina.http.Caller;
import ballerina.http.Client;
import ballerina.http.FilterContext;
import ballerina.http.Request;
import ballerina.http.Response;
import ballerina.http.___init;
import ballerina.mime.Entity;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.ServiceLoader;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.natives.NativeElementRepository;
import org.belmezo.net.http.nativeimpl.connection.Respond;
import org.belmezo.spi.NativeElementProvider;

/**
 * Does a host's part for the modules: runs the http module's init on a strand, loads every native
 * provider and lists what it registered, then sends a request or serves one.
 *
 * <pre>
 * get URL [USER:PASSWORD]     GET through a Client, with Basic auth when a user is given and two
 *                             retries on 503; prints the status code and the body
 * serve PORT USER:PASSWORD    listens on 127.0.0.1:PORT; a request that passes an AuthnFilter with a
 *                             Basic handler for that user gets 200 "hello", any other the filter's 401
 * </pre>
 */
public class Host {

    public static void main(String[] args) throws IOException {
        // Parses as !(get || (serve && length == 3)): get needs at least a URL and ignores
        // anything past the credentials, and serve needs exactly PORT and USER:PASSWORD; for
        // example "serve 8080" fails and exits with status 2.
        if (args.length < 2 || !(args[0].equals("get") || args[0].equals("serve") && args.length == 3)) {
            System.err.println("usage: get URL [USER:PASSWORD] | serve PORT USER:PASSWORD");
            System.exit(2);
        }
        Strand strand = new Strand();
        // Runs before get or serve, which take every object type from ___init's static fields.
        ___init.$moduleInit(strand);
        NativeElementRepository repository = new NativeElementRepository();
        for (NativeElementProvider provider : ServiceLoader.load(NativeElementProvider.class)) {
            provider.populateNatives(repository);
        }
        // Prints one line per registered function, as org/package:name -> class, before any
        // request is made.
        for (NativeElementRepository.NativeFunctionDef function : repository.getNativeFunctions()) {
            System.out.println(function.getOrgName() + "/" + function.getPackageName() + ":" + function.getName()
                    + " -> " + function.getClassName());
        }
        if (args[0].equals("get")) {
            get(strand, URI.create(args[1]), args.length > 2 ? args[2] : null, System.out);
        } else {
            // Integer.parseInt throws NumberFormatException on a non-numeric port; serve returns
            // once the server has started, so the message follows the start.
            serve(Integer.parseInt(args[1]), args[2]);
            System.out.println("serving on 127.0.0.1:" + args[1]);
        }
    }

    /**
     * Sends a GET and prints the response's status code and body, or the error.
     */
    static void get(Strand strand, URI uri, String userAndPassword, PrintStream out) {
        // Retries up to 2 times, 100 ms apart, when the status is 503; the numbers are long
        // values, as the int-typed list holds them.
        MapValue<String, Object> config = map("retryConfig", map("count", 2L, "intervalInMillis", 100L,
                "statusCodes", list(BTypes.typeInt, 503L)));
        if (userAndPassword != null) {
            // Splits at the first colon only, so "alice:a:b" gives user "alice" and password
            // "a:b"; the argument must contain a colon or user[1] throws
            // ArrayIndexOutOfBoundsException.
            String[] user = userAndPassword.split(":", 2);
            ObjectValue handler = new BasicAuthHandler((BObjectType) ___init.$type$BasicAuthHandler);
            // Arguments go as value then true flag, the layout every call here uses.
            handler.call(strand, "__init", new Object[] {new OutboundBasicAuthProvider(user[0], user[1]), true});
            config.put("auth", map("authHandler", handler));
        }
        ObjectValue client = new Client((BObjectType) ___init.$type$Client);
        client.call(strand, "__init", new Object[] {uri.getScheme() + "://" + uri.getRawAuthority(), true, config, true});
        ObjectValue request = new Request((BObjectType) ___init.$type$Request);
        request.call(strand, "__init", new Object[0]);
        String path = uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
        Object response = client.call(strand, "execute", new Object[] {"GET", true, path, true, request, true});
        // execute returns either an ErrorValue or the response object; the error's detail map
        // carries its text under "message".
        if (response instanceof ErrorValue) {
            ErrorValue error = (ErrorValue) response;
            out.println(error.getReason() + ": " + ((MapValue<?, ?>) error.getDetails()).get("message"));
            return;
        }
        // Status and body each go on their own line, with the body decoded as UTF-8; an empty body
        // leaves an empty line, as in "401\n\n".
        ArrayValue body = (ArrayValue) ((ObjectValue) response).call(strand, "getBinaryPayload", new Object[0]);
        out.println(((ObjectValue) response).get("statusCode"));
        out.println(new String(body.getBytes(), StandardCharsets.UTF_8));
    }

    /**
     * Starts a server on 127.0.0.1 whose requests pass an AuthnFilter before they are answered.
     */
    static HttpServer serve(int port, String userAndPassword) throws IOException {
        // Same split as in get, so the password may contain colons.
        String[] user = userAndPassword.split(":", 2);
        Strand strand = new Strand();
        ObjectValue handler = new BasicAuthHandler((BObjectType) ___init.$type$BasicAuthHandler);
        // The provider knows only this one user, and this handler and filter serve every request.
        handler.call(strand, "__init", new Object[] {new InboundBasicAuthProvider(Map.of(user[0], user[1])), true});
        AuthnFilter filter = new AuthnFilter((BObjectType) ___init.$type$AuthnFilter);
        filter.__init(strand, list(___init.$type$InboundAuthHandler, handler), true);

        // Binds to loopback only; port 0 lets the system pick a port, which the test reads back,
        // and a backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Strand requestStrand = new Strand();
            ObjectValue request = new Request((BObjectType) ___init.$type$Request);
            request.call(requestStrand, "__init", new Object[0]);
            Entity requestEntity = (Entity) request.get("entity");
            // Only the first value of each request header is copied into the entity.
            exchange.getRequestHeaders().forEach((name, values) -> requestEntity.setHeader(name, values.get(0)));
            ObjectValue caller = new Caller((BObjectType) ___init.$type$Caller);
            caller.addNativeData(Respond.HTTP_EXCHANGE, exchange);
            ObjectValue context = new FilterContext((BObjectType) ___init.$type$FilterContext);
            context.call(requestStrand, "__init",
                    new Object[] {"example", true, exchange.getRequestURI().getPath(), true, null, true});
            // A false result ends the handler without writing anything here.
            if (filter.filterRequest(requestStrand, caller, true, request, true, context, true)) {
                ObjectValue response = new Response((BObjectType) ___init.$type$Response);
                response.call(requestStrand, "__init", new Object[0]);
                ((Entity) response.get("entity")).setByteArray("hello".getBytes(StandardCharsets.UTF_8));
                caller.call(requestStrand, "respond", new Object[] {response, true});
            }
        });
        // Returns the running server so the caller can read its port and stop it.
        server.start();
        return server;
    }

    private static MapValue<String, Object> map(Object... keysAndValues) {
        MapValueImpl<String, Object> map = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static ArrayValue list(org.belmezo.jvm.types.BType elementType, Object... values) {
        ArrayValue list = new ArrayValue(new BArrayType(elementType, -1), 0);
        for (int i = 0; i < values.length; i++) {
            list.add(i, values[i]);
        }
        return list;
    }
}
