/*
 * Stand-in for the mime module's entity: the headers and the body bytes of a message. Header
 * names are matched without regard to case, one value a name.
 */
package ballerina.mime;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;

public class Entity extends AbstractObjectValue {
    private Map<String, String> headers;
    private byte[] body;

    public Entity(BObjectType type) {
        super(type);
    }

    public void __init(Strand strand) {
        headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        body = new byte[0];
    }

    public Set<String> getHeaderNames() {
        return headers.keySet();
    }

    public String getHeader(String name) {
        return headers.get(name);
    }

    public void setHeader(String name, String value) {
        headers.put(name, value);
    }

    public byte[] getByteArray() {
        return body;
    }

    public void setByteArray(byte[] bytes) {
        body = bytes;
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                __init(strand);
                return null;
            case "getHeader":
                return getHeader((String) args[0]);
            case "setHeader":
                setHeader((String) args[0], (String) args[2]);
                return null;
        }
        // Only the three names in this stub's type are dispatched; the mime module's entity has
        // more methods, such as addHeader and removeHeader, and here these reach this exception.
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
