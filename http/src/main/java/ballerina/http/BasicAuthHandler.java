/*
 * Implements the four auth-handler calls that the runtime dispatches by name. canProcess and
 * process handle an inbound request, and prepare and inspect handle an outbound one. Both inbound
 * steps read the header through getAuthorization. Both provider calls go through the one
 * authProvider set by __init, and auth_utils wraps the provider's errors with a message naming the
 * step. process expects canProcess to have returned true, because it strips the scheme from the
 * header without checking it again.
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
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Basic authentication through its auth provider. Inbound, the provider checks the credential of a
 * request's Authorization header; outbound, it gives the token that prepare puts in that header.
 */
public class BasicAuthHandler extends AbstractObjectValue implements ObjectValue {
    /**
     * The provider asked for every authenticate and generateToken call; it is set by __init or by
     * set and is never null-checked here.
     */
    ObjectValue authProvider;

    public BasicAuthHandler(BObjectType type) {
        super(type);
    }

    /**
     * Only stores the provider; the flag argument is ignored, as it is in every method here.
     */
    public void __init(Strand strand, ObjectValue authProvider, boolean authProviderFlag) {
        this.authProvider = authProvider;
    }

    /**
     * True when the request carries Basic credentials.
     */
    public boolean canProcess(Strand strand, ObjectValue req, boolean reqFlag) {
        // Case-sensitive and includes the space: "Basic abc" passes, "basic abc" or "Bearer abc"
        // does not, and a missing header (null) gives false rather than an exception.
        String authHeader = getAuthorization(strand, req);
        return authHeader != null && authHeader.startsWith("Basic ");
    }

    /**
     * Returns whether the provider accepts the credential, or an authentication error.
     */
    public Object process(Strand strand, ObjectValue req, boolean reqFlag) {
        // A cancelled strand stops here with a cancelled-future error before the provider is
        // called.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        // Drops the six-character scheme and the surrounding whitespace, so "Basic  abc " gives
        // "abc". It needs a header that canProcess accepted, because a null header would fail
        // here.
        String credential = getAuthorization(strand, req).substring("Basic ".length()).trim();
        Object authenticated = authProvider.call(strand, "authenticate", new Object[] {credential, true});
        // Only an error result is wrapped; any other value from the provider, such as a boolean,
        // is returned unchanged.
        if (TypeChecker.checkIsType(authenticated, BTypes.typeError)) {
            return auth_utils.prepareAuthenticationError(strand, "Failed to authenticate with basic auth handler.",
                    true, (ErrorValue) authenticated, true);
        }
        return authenticated;
    }

    /**
     * Sets the Basic Authorization header of the request and returns it, or an authentication
     * error.
     */
    public Object prepare(Strand strand, ObjectValue req, boolean reqFlag) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        // Same cancellation check as in process, done before the provider makes the token.
        Object token = authProvider.call(strand, "generateToken", new Object[0]);
        if (TypeChecker.checkIsType(token, BTypes.typeError)) {
            return auth_utils.prepareAuthenticationError(strand, "Failed to prepare request at basic auth handler.",
                    true, (ErrorValue) token, true);
        }
        // The header goes on the request's entity, where getAuthorization also reads it, and a
        // token "abc" becomes "Basic abc". The same request object is returned, not a new one.
        ObjectValue entity = (ObjectValue) req.call(strand, "getEntity", new Object[0]);
        entity.call(strand, "setHeader", new Object[] {"Authorization", true, "Basic " + token, true});
        return req;
    }

    /**
     * Basic authentication asks for no second try, so there is nothing to inspect.
     */
    public Object inspect(Strand strand, ObjectValue req, boolean reqFlag, ObjectValue resp, boolean respFlag) {
        return null;
    }

    /**
     * Both the entity and its header value are fetched by name through call, so req may be any
     * object that answers getEntity.
     */
    private static String getAuthorization(Strand strand, ObjectValue req) {
        ObjectValue entity = (ObjectValue) req.call(strand, "getEntity", new Object[0]);
        return (String) entity.call(strand, "getHeader", new Object[] {"Authorization", true});
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // Arguments come in by position, each value followed by its boolean flag; an unknown name
        // ends in the runtime exception below.
        switch (name) {
            case "canProcess":
                return canProcess(strand, (ObjectValue) args[0], (boolean) args[1]);
            case "process":
                return process(strand, (ObjectValue) args[0], (boolean) args[1]);
            case "prepare":
                return prepare(strand, (ObjectValue) args[0], (boolean) args[1]);
            case "inspect":
                return inspect(strand, (ObjectValue) args[0], (boolean) args[1], (ObjectValue) args[2],
                        (boolean) args[3]);
            case "__init":
                __init(strand, (ObjectValue) args[0], (boolean) args[1]);
                return null;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String fieldName) {
        if (fieldName.equals("authProvider")) {
            return authProvider;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        // checkFieldUpdate runs before the name is matched, so its checks apply even to an unknown
        // name, which then throws.
        checkFieldUpdate(fieldName, value);
        if (fieldName.equals("authProvider")) {
            authProvider = (ObjectValue) value;
            return;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
