package ballerina.http;

import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * The settings a retry client works with: count, intervalInMillis, backOffFactor,
 * maxWaitIntervalInMillis, and statusCodes as a boolean list indexed by status code.
 */
public class RetryInferredConfig extends MapValueImpl<String, Object> {

    public RetryInferredConfig(BType type) {
        super(type);
    }
}
