/*
 * Hands the strand, connection and response straight to Respond.nativeRespond and returns its
 * result; the two Provided flags are accepted but not passed on.
 */
package ballerina.http;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.net.http.nativeimpl.connection.Respond;

/**
 * Delegates to the native respond implementation.
 */
public class http_connection {

    public static Object nativeRespond(Strand strand, ObjectValue connection, boolean connectionProvided, ObjectValue response, boolean responseProvided) {
        return Respond.nativeRespond(strand, connection, response);
    }
}
