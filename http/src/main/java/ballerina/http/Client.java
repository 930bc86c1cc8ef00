/*
 * Wraps the secure client built once in __init and forwards each execute to it unchanged, with
 * every flag set to true. The url and config are kept as fields so that get can return them, but
 * execute does not read them again. execute needs __init to have set httpClient first. The fields
 * can also be replaced through set, which changes what later execute calls reach.
 */
package ballerina.http;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * The client endpoint. It sends every request through the inner client that
 * createHttpSecureClient makes from its url and config.
 */
public class Client extends AbstractObjectValue implements ObjectValue {
    String url;
    MapValue config;
    /**
     * The inner chain returned by createHttpSecureClient; it stays null until __init runs.
     */
    ObjectValue httpClient;

    public Client(BObjectType type) {
        super(type);
    }

    public void __init(Strand strand, String url, boolean urlFlag, MapValue config, boolean configFlag) {
        // A cancelled strand throws before any field is set, so a cancelled __init leaves the
        // Client with null fields.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        this.url = url;
        this.config = config;
        // The result is cast without an error check, so a result that is not an object fails here
        // with a ClassCastException.
        httpClient = (ObjectValue) http_secure_client.createHttpSecureClient(strand, url, true, config, true);
    }

    /**
     * Returns the Response, or the error of the first step that failed.
     */
    public Object execute(Strand strand, String httpVerb, boolean httpVerbFlag, String path, boolean pathFlag,
            ObjectValue request, boolean requestFlag) {
        // Forwards the verb, path and request as given; whatever the inner client returns,
        // Response or error, is returned unchanged.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        return httpClient.call(strand, "execute", new Object[] {httpVerb, true, path, true, request, true});
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // The __init case returns null through call because the method itself is void.
        switch (name) {
            case "execute":
                return execute(strand, (String) args[0], (boolean) args[1], (String) args[2], (boolean) args[3],
                        (ObjectValue) args[4], (boolean) args[5]);
            case "__init":
                __init(strand, (String) args[0], (boolean) args[1], (MapValue) args[2], (boolean) args[3]);
                return null;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String fieldName) {
        switch (fieldName) {
            case "url":
                return url;
            case "config":
                return config;
            case "httpClient":
                return httpClient;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        // checkFieldUpdate runs first; a value of the wrong Java type then fails the cast in the
        // matching case.
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "url":
                url = (String) value;
                return;
            case "config":
                config = (MapValue) value;
                return;
            case "httpClient":
                httpClient = (ObjectValue) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
