package ballerina.http;

import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * What a load-balanced action collects while it fails: a status code, a message and the error of
 * each attempt under "httpActionErr".
 */
public class LoadBalanceActionErrorData extends MapValueImpl<String, Object> {

    public LoadBalanceActionErrorData(BType type) {
        super(type);
    }
}
