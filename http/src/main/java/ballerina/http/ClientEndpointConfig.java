package ballerina.http;

import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * The settings of one client endpoint.
 */
public class ClientEndpointConfig extends MapValueImpl<String, Object> {

    public ClientEndpointConfig(BType type) {
        super(type);
    }
}
