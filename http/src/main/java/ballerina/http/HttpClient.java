/*
 * The last link of the client chain. execute hands the verb, path and request straight to the
 * native Execute.nativeExecute, and passes this object itself along with them. __init only stores
 * url and config and opens no connection. get and set expose those same two fields by name.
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
import org.belmezo.net.http.nativeimpl.client.Execute;

/**
 * The client at the end of every chain: its execute is native and sends the request to url plus
 * path.
 */
public class HttpClient extends AbstractObjectValue implements ObjectValue {
    String url;
    MapValue config;

    public HttpClient(BObjectType type) {
        super(type);
    }

    /**
     * Unlike execute, this has no cancellation check; it only stores the two fields.
     */
    public void __init(Strand strand, String url, boolean urlFlag, MapValue config, boolean configFlag) {
        this.url = url;
        this.config = config;
    }

    public Object execute(Strand strand, String httpVerb, boolean httpVerbFlag, String path, boolean pathFlag,
            ObjectValue request, boolean requestFlag) {
        // A cancelled strand throws before the native call, so nothing is sent.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        // The argument flags are dropped and only the values reach the native side; its result is
        // returned unchanged.
        return Execute.nativeExecute(strand, this, httpVerb, path, request);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // Arguments arrive by position as value and flag pairs.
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
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        // The check runs before the cast and the assignment.
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "url":
                url = (String) value;
                return;
            case "config":
                config = (MapValue) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
