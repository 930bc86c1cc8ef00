/*
 * Wraps an inner HTTP client with retry settings and exposes it to the runtime as a Ballerina
 * object. __init stores the url, the endpoint config and the inner client, and turns the config's
 * retryConfig into a RetryInferredConfig map. execute passes the verb, path and request, together
 * with this object, to resiliency_http_retry_client.performRetryClientExecuteAction. call, get and
 * set are the runtime's name-based entry points: call dispatches to the two methods, and get and
 * set handle the four fields.
 */
package ballerina.http;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.Lists;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * A client that sends each request through its inner httpClient again while the response has one
 * of the configured status codes or the send fails, as its retryInferredConfig allows.
 */
public class RetryClient extends AbstractObjectValue implements ObjectValue {
    String url;
    MapValue config;
    /**
     * Built by __init rather than passed in. set can later replace it with any MapValue that
     * passes checkFieldUpdate.
     */
    MapValue retryInferredConfig;
    ObjectValue httpClient;

    public RetryClient(BObjectType type) {
        super(type);
    }

    /**
     * Builds retryInferredConfig from the config's retryConfig. A setting left out is 0, and the
     * status codes become a boolean list that is true at each code.
     */
    public void __init(Strand strand, String url, boolean urlFlag, MapValue config, boolean configFlag,
            ObjectValue httpClient, boolean httpClientFlag) {
        // Every entry point in this package starts this way: it clears the strand's channel
        // details, then stops with a cancelled-future error if the strand was cancelled.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        this.url = url;
        this.config = config;
        this.httpClient = httpClient;
        // retryConfig is read without a null check, so the config must carry one.
        MapValue retryConfig = (MapValue) config.get("retryConfig");
        // Starts with no entries and an open length (-1), so entries can be stored at any code
        // index.
        ArrayValue statusCodes = new ArrayValue(new BArrayType(BTypes.typeBoolean, -1), 0);
        ArrayValue configuredCodes = (ArrayValue) retryConfig.get("statusCodes");
        // The null test is in the loop condition, so a retryConfig without statusCodes leaves the
        // list empty instead of failing on size().
        for (long i = 0; configuredCodes != null && i < configuredCodes.size(); i++) {
            // Each code is converted to an int and used as the index. For example, codes [502,
            // 503] set entries 502 and 503 to true, and a repeated code sets the same entry again.
            Lists.add(statusCodes, TypeChecker.anyToInt(configuredCodes.getRefValue(i)), true);
        }
        // Uses the shared record type from ___init, so the map carries the fields count through
        // statusCodes.
        retryInferredConfig = new RetryInferredConfig(___init.$type$RetryInferredConfig);
        // A missing setting defaults by its type: 0L here and for both interval settings, 0.0 for
        // backOffFactor. The stored values therefore keep their int and float types.
        MapUtils.handleMapStore(retryInferredConfig, "count", retryConfig.getOrDefault("count", 0L));
        MapUtils.handleMapStore(retryInferredConfig, "intervalInMillis",
                retryConfig.getOrDefault("intervalInMillis", 0L));
        MapUtils.handleMapStore(retryInferredConfig, "backOffFactor", retryConfig.getOrDefault("backOffFactor", 0.0));
        MapUtils.handleMapStore(retryInferredConfig, "maxWaitIntervalInMillis",
                retryConfig.getOrDefault("maxWaitIntervalInMillis", 0L));
        MapUtils.handleMapStore(retryInferredConfig, "statusCodes", statusCodes);
    }

    public Object execute(Strand strand, String httpVerb, boolean httpVerbFlag, String path, boolean pathFlag,
            ObjectValue request, boolean requestFlag) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        // Each argument is marked as provided with a true flag.
        return resiliency_http_retry_client.performRetryClientExecuteAction(strand, path, true, request, true,
                httpVerb, true, this, true, httpVerb, true);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // args alternate each value with its provided flag. execute and __init each take six
        // entries: values at indexes 0, 2 and 4, flags at 1, 3 and 5.
        switch (name) {
            case "execute":
                return execute(strand, (String) args[0], (boolean) args[1], (String) args[2], (boolean) args[3],
                        (ObjectValue) args[4], (boolean) args[5]);
            case "__init":
                __init(strand, (String) args[0], (boolean) args[1], (MapValue) args[2], (boolean) args[3],
                        (ObjectValue) args[4], (boolean) args[5]);
                // __init has no result, so the dispatch returns null for it.
                return null;
        }
        // Reached for any name other than the two methods above.
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String fieldName) {
        switch (fieldName) {
            case "url":
                return url;
            case "config":
                return config;
            case "retryInferredConfig":
                return retryInferredConfig;
            case "httpClient":
                return httpClient;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        // The runtime's update check runs before the switch assigns anything. The casts below
        // assume a value of the field's declared type.
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "url":
                url = (String) value;
                return;
            case "config":
                config = (MapValue) value;
                return;
            case "retryInferredConfig":
                retryInferredConfig = (MapValue) value;
                return;
            case "httpClient":
                httpClient = (ObjectValue) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
