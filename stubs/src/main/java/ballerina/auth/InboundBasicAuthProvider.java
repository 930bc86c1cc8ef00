/*
 * Stand-in for the auth module's inbound Basic provider: it checks the user name and password of
 * a Basic credential against the table of users it is made with.
 */
package ballerina.auth;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;

public class InboundBasicAuthProvider extends AbstractObjectValue {
    private final Map<String, String> passwords;

    public InboundBasicAuthProvider(Map<String, String> passwords) {
        super(new BObjectType("InboundBasicAuthProvider", "authenticate"));
        this.passwords = passwords;
    }

    /**
     * The credential is the Base64 form of "user:password".
     */
    public boolean authenticate(Strand strand, String credential, boolean credentialProvided) {
        String userAndPassword;
        try {
            userAndPassword = new String(Base64.getDecoder().decode(credential), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return false;
        }
        int colon = userAndPassword.indexOf(':');
        return colon > 0 && userAndPassword.substring(colon + 1)
                .equals(passwords.get(userAndPassword.substring(0, colon)));
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        if (name.equals("authenticate")) {
            return authenticate(strand, (String) args[0], (boolean) args[1]);
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
