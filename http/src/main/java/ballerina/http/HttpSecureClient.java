/*
 * Builds its inner client with http_client.createClient in __init. execute then runs three steps
 * in order: prepareSecureRequest with the config, the inner client's execute, and doInspection of
 * the response. The first error found is returned and the later steps are skipped. The inspection
 * sees the prepared request, not the caller's. Its non-error result is discarded, so a successful
 * call returns the inner client's response itself.
 */
package ballerina.http;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * A client whose requests pass the outbound auth handler of its config: the handler prepares each
 * request before it is sent and inspects each response.
 */
public class HttpSecureClient extends AbstractObjectValue implements ObjectValue {
    String url;
    MapValue config;
    /**
     * The inner client that every execute sends through; it stays null until __init runs.
     */
    ObjectValue httpClient;

    public HttpSecureClient(BObjectType type) {
        super(type);
    }

    public void __init(Strand strand, String url, boolean urlFlag, MapValue config, boolean configFlag) {
        // A cancelled strand throws before the fields or the inner client are set.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        this.url = url;
        this.config = config;
        httpClient = (ObjectValue) http_client.createClient(strand, url, true, config, true);
    }

    /**
     * Returns the Response, or the error of preparing the request, of sending it or of inspecting
     * the response.
     */
    public Object execute(Strand strand, String httpVerb, boolean httpVerbFlag, String path, boolean pathFlag,
            ObjectValue request, boolean requestFlag) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        // The prepared request, not the argument, is what gets sent and inspected.
        Object preparedRequest = http_secure_client.prepareSecureRequest(strand, request, true, config, true);
        // An error from preparing is returned as is, with no wrapping, and nothing is sent.
        if (TypeChecker.checkIsType(preparedRequest, BTypes.typeError)) {
            return preparedRequest;
        }
        Object response = httpClient.call(strand, "execute",
                new Object[] {httpVerb, true, path, true, preparedRequest, true});
        // Only a Response is inspected; an error from sending skips inspection and is returned by
        // the last line.
        if (TypeChecker.checkIsType(response, ___init.$type$Response)) {
            Object inspection = http_secure_client.doInspection(strand, (ObjectValue) preparedRequest, true,
                    (ObjectValue) response, true, config, true);
            // An inspection error replaces the response; any other result, nil included, keeps the
            // response.
            if (TypeChecker.checkIsType(inspection, BTypes.typeError)) {
                return inspection;
            }
        }
        return response;
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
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
        // checkFieldUpdate runs before the name is matched.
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
