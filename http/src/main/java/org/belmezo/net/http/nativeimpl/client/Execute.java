/*
 * Performs the network exchange behind a client's execute with java.net.http. It reads the
 * request's entity and builds an HttpRequest to the client's url followed by path. It sends that
 * on one shared client and blocks until the reply arrives, then copies the status, headers and
 * body into a new Response. A failed send is returned as a generic client error value rather than
 * thrown.
 */
package org.belmezo.net.http.nativeimpl.client;

import ballerina.http.Response;
import ballerina.http.___init;
import ballerina.http.http_errors;
import ballerina.mime.Entity;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Sends a request from a client endpoint over the network.
 */
public class Execute {
    /**
     * Built once when the class loads, requests HTTP/1.1, and is shared by every call.
     */
    private static final HttpClient HTTP_CLIENT = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();

    /**
     * Sends the method, headers and body of the request to the client's url plus path. Returns the
     * Response, or the generic client error when the exchange fails.
     */
    public static Object nativeExecute(Strand strand, ObjectValue client, String httpVerb, String path,
            ObjectValue request) {
        Entity entity = (Entity) request.call(strand, "getEntity", new Object[0]);
        byte[] body = entity.getByteArray();
        HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(client.get("url") + path)).method(httpVerb,
                body.length == 0 ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofByteArray(body));
        for (String name : entity.getHeaderNames()) {
            builder.header(name, entity.getHeader(name));
        }
        HttpResponse<byte[]> received;
        try {
            // send blocks the calling thread until the whole response body has been read into
            // bytes.
            received = HTTP_CLIENT.send(builder.build(), HttpResponse.BodyHandlers.ofByteArray());
        } catch (IOException | InterruptedException e) {
            return http_errors.getGenericClientError(strand, "Failed to send the request to "
                    + client.get("url") + path + ": " + e, true, null, false);
        }
        ObjectValue response = new Response((BObjectType) ___init.$type$Response);
        response.call(strand, "__init", new Object[0]);
        response.set("statusCode", (long) received.statusCode());
        Entity responseEntity = (Entity) response.call(strand, "getEntity", new Object[0]);
        // Only the first value of each header is kept, so a header that arrives twice loses its
        // later values.
        received.headers().map().forEach((name, values) -> responseEntity.setHeader(name, values.get(0)));
        responseEntity.setByteArray(received.body());
        return response;
    }
}
