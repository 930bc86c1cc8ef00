package ballerina.http;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * The connection of an inbound request, through which its response is sent. The inbound exchange
 * is its native data, put there by whoever accepted the request.
 */
public class Caller extends AbstractObjectValue implements ObjectValue {

    public Caller(BObjectType type) {
        super(type);
    }

    /**
     * Returns nil, or the error of sending.
     */
    public Object respond(Strand strand, ObjectValue response, boolean responseFlag) {
        return http_connection.nativeRespond(strand, this, true, response, true);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        if (name.equals("respond")) {
            return respond(strand, (ObjectValue) args[0], (boolean) args[1]);
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
