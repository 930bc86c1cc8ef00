package org.belmezo.net.http.nativeimpl.connection;

import ballerina.mime.Entity;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Sends a response on an inbound connection.
 */
public class Respond {
    /**
     * The native data key under which a connection holds the HttpExchange of its request.
     */
    public static final String HTTP_EXCHANGE = "http_exchange";

    /**
     * Writes the response's status, headers and body to the connection's exchange and closes it.
     * Returns nil, or an error when the exchange cannot be written.
     */
    public static Object nativeRespond(Strand strand, ObjectValue connection, ObjectValue response) {
        HttpExchange exchange = (HttpExchange) connection.getNativeData(HTTP_EXCHANGE);
        Entity entity = (Entity) response.call(strand, "getEntity", new Object[0]);
        for (String name : entity.getHeaderNames()) {
            exchange.getResponseHeaders().set(name, entity.getHeader(name));
        }
        byte[] body = entity.getByteArray();
        try (OutputStream out = exchange.getResponseBody()) {
            exchange.sendResponseHeaders((int) TypeChecker.anyToInt(response.get("statusCode")),
                    body.length == 0 ? -1 : body.length);
            out.write(body);
        } catch (IOException e) {
            return BallerinaErrors.createError("{ballerina/http}GenericListenerError",
                    "Failed to send the response: " + e.getMessage());
        } finally {
            exchange.close();
        }
        return null;
    }
}
