/*
 * Provides helpers for the client endpoints, written as resumable functions on a Strand. Each one
 * checks for cancellation. When resumeIndex is positive it restores its parameters, locals and
 * state from the top of strand.frames, then runs a switch on state whose cases fall through. When
 * a call on the strand yields, the function breaks out, saves everything into its own frame along
 * with the state to re-enter, and pushes that frame. One resume therefore repeats exactly the call
 * that yielded. populateMultipartRequest runs isMultipartRequest on the same strand, so their
 * frames stack.
 */
package ballerina.http;

import java.util.Set;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Helpers shared by the client endpoints. Each function can suspend on its strand and later resume
 * from a saved frame.
 */
public class http_commons {
    /**
     * Matched exactly and case-sensitively, so "get" gives "NONE". contains on a Set.of set throws
     * NullPointerException, so a null verb fails instead of mapping to "NONE".
     */
    private static final Set<String> HTTP_OPERATIONS = Set.of("GET", "POST", "PUT", "PATCH", "DELETE", "HEAD",
            "OPTIONS");

    /**
     * Maps an HTTP method name to its operation, which has the same name. Any other name maps to
     * "NONE".
     */
    public static Object extractHttpOperation(Strand strand, String httpVerb, boolean httpVerbProvided) {
        // Clears the strand's channel details and, on a cancelled strand, throws before anything
        // else, so a cancelled call neither pops nor pushes a frame.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Resuming: the pre-decrement pops the top frame, which must be of this function's
            // frame type or the cast throws ClassCastException.
            extractHttpOperationFrame frame = (extractHttpOperationFrame) strand.frames[--strand.resumeIndex];
            httpVerb = frame._1;
            httpVerbProvided = frame._syn0;
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
                // Nothing here can yield. "DELETE" returns "DELETE" and "TRACE" returns "NONE",
                // and case 0 falls straight into the return of case 1.
                result = HTTP_OPERATIONS.contains(httpVerb) ? httpVerb : "NONE";
            case 1:
                return result;
            default:
                break;
        }
        extractHttpOperationFrame frame = new extractHttpOperationFrame();
        frame._0 = result;
        frame._1 = httpVerb;
        frame._syn0 = httpVerbProvided;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Sends outRequest through the client's execute, with verb as the method when one is given and
     * the operation's method otherwise. Returns what execute returns.
     */
    public static Object invokeEndpoint(Strand strand, String path, boolean pathProvided, ObjectValue outRequest,
            boolean outRequestProvided, Object requestAction, boolean requestActionProvided, ObjectValue httpClient,
            boolean httpClientProvided, String verb, boolean verbProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String method = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            invokeEndpointFrame frame = (invokeEndpointFrame) strand.frames[--strand.resumeIndex];
            path = frame._1;
            pathProvided = frame._syn0;
            outRequest = frame._2;
            outRequestProvided = frame._syn1;
            requestAction = frame._3;
            requestActionProvided = frame._syn2;
            httpClient = frame._4;
            httpClientProvided = frame._syn3;
            verb = frame._5;
            verbProvided = frame._syn4;
            method = frame._6;
            state = frame.state;
        }
        // When no verb is supplied, it defaults to the empty string.
        if (!verbProvided) {
            verb = "";
        }
        Object result = null;
        switch (state) {
            case 0:
                // Runs only in case 0, so a resumed call keeps the method saved in its frame. With
                // verb "" and requestAction "GET" the method is "GET"; with verb "PUT" it is "PUT"
                // whatever requestAction holds. In the first case requestAction must be a String
                // or the cast throws.
                method = verb.isEmpty() ? (String) requestAction : verb;
            case 1:
                // State 1 is stored before the call, so if execute yields, the saved frame resumes
                // here and calls execute again with the same method, path and request.
                state = 1;
                result = httpClient.call(strand, "execute", new Object[] {method, true, path, true, outRequest, true});
                if (strand.isYielded()) {
                    break;
                }
            case 2:
            // This function only ever sets state 1; cases 2 and 3 just return the saved result.
            case 3:
                return result;
            default:
                break;
        }
        // Reached after a yield. The value returned then is not a finished result, so the caller
        // checks isYielded before using it and saves its own frame.
        invokeEndpointFrame frame = new invokeEndpointFrame();
        frame._0 = result;
        frame._1 = path;
        frame._syn0 = pathProvided;
        frame._2 = outRequest;
        frame._syn1 = outRequestProvided;
        frame._3 = requestAction;
        frame._syn2 = requestActionProvided;
        frame._4 = httpClient;
        frame._syn3 = httpClientProvided;
        frame._5 = verb;
        frame._syn4 = verbProvided;
        frame._6 = method;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * True when the request's Content-Type is a multipart one.
     */
    public static boolean isMultipartRequest(Strand strand, ObjectValue request, boolean requestProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue entity = null;
        Object contentType = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            isMultipartRequestFrame frame = (isMultipartRequestFrame) strand.frames[--strand.resumeIndex];
            request = frame._1;
            requestProvided = frame._syn0;
            entity = frame._2;
            contentType = frame._3;
            state = frame.state;
        }
        boolean result = false;
        switch (state) {
            case 0:
            case 1:
                // Each call sets state just before it runs, so a yield in getEntity resumes at 1
                // and one in getHeader resumes at 3, repeating only the call that yielded. The
                // entity is saved in the frame for the latter case.
                state = 1;
                entity = (ObjectValue) request.call(strand, "getEntity", new Object[0]);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
            case 3:
                state = 3;
                contentType = entity.call(strand, "getHeader", new Object[] {"Content-Type", true});
                if (strand.isYielded()) {
                    break;
                }
                // A missing header gives false, as does any value without the exact lowercase
                // prefix. "multipart/form-data; boundary=x" is true; "application/json" and
                // "Multipart/mixed" are false. The header value is cast to String.
                result = contentType != null && ((String) contentType).startsWith("multipart/");
            case 4:
            case 5:
                return result;
            default:
                break;
        }
        isMultipartRequestFrame frame = new isMultipartRequestFrame();
        frame._0 = result;
        frame._1 = request;
        frame._syn0 = requestProvided;
        frame._2 = entity;
        frame._3 = contentType;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Returns the request with the body of a multipart request read, so that it can be sent again,
     * or the error of reading it.
     */
    public static Object populateMultipartRequest(Strand strand, ObjectValue inRequest, boolean inRequestProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean isMultipart = false;
        Object payload = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            populateMultipartRequestFrame frame = (populateMultipartRequestFrame) strand.frames[--strand.resumeIndex];
            inRequest = frame._1;
            inRequestProvided = frame._syn0;
            isMultipart = frame._2;
            payload = frame._3;
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
            case 1:
                state = 1;
                // Runs isMultipartRequest on the same strand. If it yields, it has pushed its own
                // frame, and this function pushes its frame above it with state 1. On resume this
                // frame is popped first, and the repeated call then pops the callee's frame.
                isMultipart = isMultipartRequest(strand, inRequest, true);
                if (strand.isYielded()) {
                    break;
                }
                // A request that is not multipart comes back unchanged, with no body read and no
                // frame pushed.
                if (!isMultipart) {
                    return inRequest;
                }
            case 2:
            case 3:
                state = 3;
                // Reads the body through getBinaryPayload. The payload itself is kept only to test
                // whether it is an error.
                payload = inRequest.call(strand, "getBinaryPayload", new Object[0]);
                if (strand.isYielded()) {
                    break;
                }
                // An error payload is returned in place of the request, so the caller gets either
                // the same inRequest object or the error.
                result = TypeChecker.checkIsType(payload, BTypes.typeError) ? payload : inRequest;
            case 4:
            case 5:
                return result;
            default:
                break;
        }
        populateMultipartRequestFrame frame = new populateMultipartRequestFrame();
        frame._0 = result;
        frame._1 = inRequest;
        frame._syn0 = inRequestProvided;
        frame._2 = isMultipart;
        frame._3 = payload;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Returns a new Request that carries requestEntity, so that the body of a failed request goes
     * out again.
     */
    public static Object createFailoverRequest(Strand strand, ObjectValue request, boolean requestProvided,
            ObjectValue requestEntity, boolean requestEntityProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue newRequest = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            createFailoverRequestFrame frame = (createFailoverRequestFrame) strand.frames[--strand.resumeIndex];
            request = frame._1;
            requestProvided = frame._syn0;
            requestEntity = frame._2;
            requestEntityProvided = frame._syn1;
            newRequest = frame._3;
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
                // The Request is built only in case 0. A resume at state 1 reruns __init, and one
                // at state 3 reruns setEntity, on the saved newRequest.
                newRequest = new Request((BObjectType) ___init.$type$Request);
            case 1:
                state = 1;
                newRequest.call(strand, "__init", new Object[0]);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
            case 3:
                state = 3;
                // The new Request gets requestEntity itself, and result is set only after this
                // call completes without a yield.
                newRequest.call(strand, "setEntity", new Object[] {requestEntity, true});
                if (strand.isYielded()) {
                    break;
                }
                result = newRequest;
            case 4:
            case 5:
                return result;
            default:
                break;
        }
        createFailoverRequestFrame frame = new createFailoverRequestFrame();
        frame._0 = result;
        frame._1 = request;
        frame._syn0 = requestProvided;
        frame._2 = requestEntity;
        frame._syn1 = requestEntityProvided;
        frame._3 = newRequest;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * The error for an operation that returned something other than a Response.
     */
    public static ErrorValue getInvalidTypeError(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            getInvalidTypeErrorFrame frame = (getInvalidTypeErrorFrame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        ErrorValue result = null;
        switch (state) {
            case 0:
            case 1:
                state = 1;
                // The message is fixed, and null with false passes no value for the second
                // argument. If the call yields, the callee's frame lies beneath the frame this
                // function pushes.
                result = http_errors.getGenericClientError(strand, "Invalid return type found for the HTTP operation",
                        true, null, false);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
            case 3:
                return result;
            default:
                break;
        }
        getInvalidTypeErrorFrame frame = new getInvalidTypeErrorFrame();
        frame._0 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
}
