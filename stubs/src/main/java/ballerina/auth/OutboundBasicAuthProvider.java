/*
 * Stand-in for the auth module's outbound Basic provider: it gives the Basic token of the user it
 * is made with.
 */
package ballerina.auth;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;

public class OutboundBasicAuthProvider extends AbstractObjectValue {
    private final String username;
    private final String password;

    public OutboundBasicAuthProvider(String username, String password) {
        super(new BObjectType("OutboundBasicAuthProvider", "generateToken"));
        this.username = username;
        this.password = password;
    }

    /**
     * An empty name or password still gets a token here; the auth module's provider returns an
     * error instead.
     */
    public String generateToken(Strand strand) {
        return Base64.getEncoder().encodeToString((username + ":" + password).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        if (name.equals("generateToken")) {
            return generateToken(strand);
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
