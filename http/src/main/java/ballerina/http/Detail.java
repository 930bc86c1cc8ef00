package ballerina.http;

import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * The detail record of the module's errors: a message and an optional cause.
 */
public class Detail extends MapValueImpl<String, Object> {

    public Detail(BType type) {
        super(type);
    }
}
