/*
 * Implements the authentication step of a request filter as resumable functions. handleAuthRequest
 * walks groups of InboundAuthHandler objects with nested array iterators, asking each handler
 * canProcess and then process. isAuthnSuccessful turns that outcome into either true or a 401
 * reply sent through the caller. Both keep a state number for the step in progress and let the
 * cases fall through in order. When a call leaves the strand yielded, they push their locals and
 * state onto strand.frames and return; the next call on that strand pops the frame and repeats the
 * call that yielded.
 */
package ballerina.http;

import ballerina.lang_array.array;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.Lists;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class auth_authn_filter {

    /**
     * Authenticates the request with the given handlers. For an InboundAuthHandler[], the request
     * passes when a handler that can process it authenticates it. An InboundAuthHandler[][] is a
     * list of such groups, and every group must pass. Returns true, or the result of the last
     * handler that did not authenticate a failing group: false or an AuthenticationError. A group
     * in which no handler can process the request fails with false.
     */
    public static Object handleAuthRequest(Strand strand, Object authHandlers, boolean authHandlersProvided,
            ObjectValue request, boolean requestProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean isSingleGroup = false;
        ArrayValue groups = null;
        ObjectValue groupIterator = null;
        Object groupNext = null;
        ArrayValue group = null;
        Object groupResult = null;
        ObjectValue handlerIterator = null;
        Object handlerNext = null;
        ObjectValue handler = null;
        boolean canProcess = false;
        Object processResult = null;
        int state = 0;
        // A positive resumeIndex means an earlier yield pushed a frame. It is popped, so this call
        // restarts at its saved state with every local restored.
        if (strand.resumeIndex > 0) {
            handleAuthRequestFrame frame = (handleAuthRequestFrame) strand.frames[--strand.resumeIndex];
            authHandlers = frame.local1;
            authHandlersProvided = frame.syn0;
            request = frame.local2;
            requestProvided = frame.syn1;
            isSingleGroup = frame.local3;
            groups = frame.local5;
            groupIterator = frame.local12;
            groupNext = frame.local4;
            group = frame.local9;
            groupResult = frame.local6;
            handlerIterator = frame.local15;
            handlerNext = frame.local11;
            handler = frame.local7;
            canProcess = frame.local21;
            processResult = frame.local16;
            state = frame.state;
        }
        Object result = null;
        // Labeled so that break loop leaves both the switch and the while, while continue
        // re-enters the switch with a new state.
        loop: while (true) {
            switch (state) {
                case 0:
                    // A single list of handlers is handled as the only group.
                    isSingleGroup = TypeChecker.checkIsType(authHandlers,
                            new BArrayType(___init.$type$InboundAuthHandler, -1));
                    // When true, the list is wrapped at index 0 of a new InboundAuthHandler[][].
                    // Otherwise the value is cast as one.
                    if (isSingleGroup) {
                        groups = new ArrayValue(new BArrayType(new BArrayType(___init.$type$InboundAuthHandler, -1),
                                -1), 0);
                        Lists.add(groups, 0L, authHandlers);
                    } else {
                        groups = (ArrayValue) authHandlers;
                    }
                // There is no break between cases: a fresh run falls from each step into the next,
                // and a resumed run enters at the saved one.
                case 1:
                    state = 1;
                    groupIterator = array.iterator(strand, groups, true);
                    if (strand.isYielded()) {
                        break loop;
                    }
                case 2:
                case 3:
                    // Every group has passed once the group iterator ends.
                    state = 3;
                    groupNext = groupIterator.call(strand, "next", new Object[] {groupIterator, true});
                    if (strand.isYielded()) {
                        break loop;
                    }
                    // The iterator signals its end with null. An empty outer array reaches this at
                    // once, so no groups at all gives true.
                    if (groupNext == null) {
                        result = true;
                        return result;
                    }
                    // Otherwise next gives a record whose value field holds the current group.
                    group = (ArrayValue) ((MapValue) groupNext).get("value");
                    // Reset for each group, so an earlier group's error never becomes a later
                    // group's result.
                    groupResult = false;
                case 4:
                case 5:
                    state = 5;
                    // Entered from a saved state 4 or 5, or by falling through once a new group is
                    // picked.
                    handlerIterator = array.iterator(strand, group, true);
                    if (strand.isYielded()) {
                        break loop;
                    }
                case 6:
                case 7:
                    // The group fails once its handler iterator ends.
                    state = 7;
                    handlerNext = handlerIterator.call(strand, "next", new Object[] {handlerIterator, true});
                    if (strand.isYielded()) {
                        break loop;
                    }
                    // Example: for [[A, B]], A cannot process and B's process returns an
                    // AuthenticationError. The handler iterator ends after B, and that error is
                    // returned.
                    if (handlerNext == null) {
                        result = groupResult;
                        return result;
                    }
                    handler = (ObjectValue) ((MapValue) handlerNext).get("value");
                case 8:
                case 9:
                    // Handlers are tried in array order. The first one that both can process and
                    // authenticates settles the group.
                    state = 9;
                    canProcess = (Boolean) handler.call(strand, "canProcess", new Object[] {request, true});
                    if (strand.isYielded()) {
                        break loop;
                    }
                    // A handler that cannot process leaves groupResult unchanged. State 6 falls
                    // into 7, which fetches the next handler.
                    if (!canProcess) {
                        state = 6;
                        continue;
                    }
                case 10:
                case 11:
                    state = 11;
                    processResult = handler.call(strand, "process", new Object[] {request, true});
                    if (strand.isYielded()) {
                        break loop;
                    }
                    // An authenticated request passes the group; the next group follows.
                    if (TypeChecker.isEqual(processResult, true)) {
                        // State 2 falls into 3, which fetches the next group; the finished group's
                        // handler iterator is replaced on the next pass.
                        state = 2;
                        continue;
                    }
                    // Any outcome that is not true, whether false or an error, is remembered and
                    // the next handler is tried, so a later handler can still pass the group.
                    groupResult = processResult;
                    state = 6;
                    continue;
                // Only a state outside 0 to 11 reaches this; it leaves the loop with result still
                // null.
                default:
                    break loop;
            }
        }
        // Reached only through break loop. Both iterators are saved with the other locals, so a
        // resumed call continues the walk instead of restarting it.
        handleAuthRequestFrame frame = new handleAuthRequestFrame();
        frame.local0 = result;
        frame.local1 = authHandlers;
        frame.syn0 = authHandlersProvided;
        frame.local2 = request;
        frame.syn1 = requestProvided;
        frame.local3 = isSingleGroup;
        frame.local5 = groups;
        frame.local12 = groupIterator;
        frame.local4 = groupNext;
        frame.local9 = group;
        frame.local6 = groupResult;
        frame.local15 = handlerIterator;
        frame.local11 = handlerNext;
        frame.local7 = handler;
        frame.local21 = canProcess;
        frame.local16 = processResult;
        frame.state = state;
        // Stored at the current resumeIndex, which is then raised. The resume code at the top
        // lowers it again before reading.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Returns true when the request was authenticated. Otherwise it sends a 401 response through
     * the caller and returns false.
     */
    public static boolean isAuthnSuccessful(Strand strand, ObjectValue caller, boolean callerProvided,
            Object authenticated, boolean authenticatedProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean isAuthenticated = false;
        ObjectValue response = null;
        long statusCode = 0;
        Object respondResult = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            isAuthnSuccessfulFrame frame = (isAuthnSuccessfulFrame) strand.frames[--strand.resumeIndex];
            caller = frame._1;
            callerProvided = frame._syn0;
            authenticated = frame._2;
            authenticatedProvided = frame._syn1;
            isAuthenticated = frame._12;
            response = frame._3;
            statusCode = frame._9;
            respondResult = frame._7;
            state = frame.state;
        }
        boolean result = false;
        switch (state) {
            case 0:
                // Only the boolean true counts. False and an AuthenticationError both take the 401
                // path.
                isAuthenticated = TypeChecker.isEqual(authenticated, true);
                if (isAuthenticated) {
                    result = true;
                    return result;
                }
                // The response is created here but set up through its own __init, which can yield.
                // A resume at state 1 repeats only that __init.
                response = new Response((BObjectType) ___init.$type$Response);
            case 1:
                state = 1;
                response.call(strand, "__init", new Object[0]);
                if (strand.isYielded()) {
                    break;
                }
                // Stored as a long, the Java type the runtime uses for a Ballerina int.
                statusCode = 401;
                response.set("statusCode", statusCode);
            case 2:
            case 3:
                state = 3;
                // respondResult does not change the outcome: the method returns false whether
                // respond succeeds or fails.
                respondResult = caller.call(strand, "respond", new Object[] {response, true});
                if (strand.isYielded()) {
                    break;
                }
            case 4:
            case 5:
                return result;
            default:
                break;
        }
        // Reached only after a yield or for an unknown state, with result still false.
        isAuthnSuccessfulFrame frame = new isAuthnSuccessfulFrame();
        frame._0 = result;
        frame._1 = caller;
        frame._syn0 = callerProvided;
        frame._2 = authenticated;
        frame._syn1 = authenticatedProvided;
        frame._12 = isAuthenticated;
        frame._3 = response;
        frame._9 = statusCode;
        frame._7 = respondResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
}
