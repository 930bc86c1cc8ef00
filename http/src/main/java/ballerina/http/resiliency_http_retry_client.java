/*
 * Retries an HTTP call against a backend, waiting a growing interval between attempts, with each
 * method written so it can stop and resume on a strand. performRetryClientExecuteAction turns the
 * verb into an operation and hands it to performRetryAction. performRetryAction reads the retry
 * count, interval and status-code table from the client's retryInferredConfig map and sends the
 * request; on an error result or a listed status code it gets the next wait from
 * calculateEffectiveIntervalAndRetryCount and getWaitTime, sleeps, and sends again.
 * initializeBackOffFactorAndMaxWaitInterval writes defaults into that same map before any wait is
 * computed. When the strand yields, a method pushes a frame holding its locals and a state number
 * onto strand.frames, and the next call pops it and jumps back to that state; the $annot_func
 * methods build annotation maps.
 */
package ballerina.http;

import ballerina.lang_array.array;
import ballerina.math.natives;
import ballerina.runtime.runtime;
import ballerina.utils.built_in_methods;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.Lists;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BFiniteType;
import org.belmezo.jvm.types.BFunctionType;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BTupleType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Keeps no fields; everything a method needs across a yield is carried in the frames it pushes
 * onto the strand.
 */
public class resiliency_http_retry_client {

    /**
     * Each parameter comes with a flag saying whether it was passed, and only verbProvided is read
     * here. The operation derived from httpVerb is passed, together with path, request,
     * retryClient and verb, to performRetryAction, whose result is returned. If either callee
     * yields, this method saves a frame and returns result, which is null when the first call
     * yielded; a later call on the same strand resumes at the recorded state.
     */
    public static Object performRetryClientExecuteAction(Strand strand, String path, boolean pathProvided,
            ObjectValue request, boolean requestProvided, String httpVerb, boolean httpVerbProvided,
            ObjectValue retryClient, boolean retryClientProvided, String verb, boolean verbProvided) {
        // Runs before the cancel check and before the frame is restored, so every entry, fresh or
        // resumed, passes an empty channel array and throws at once on a cancelled strand.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object operation = null;
        int state = 0;

        // restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Frames are popped in the reverse of the order they were pushed. A caller pushes
            // after its callee has pushed, so the top frame at entry belongs to this method and
            // the callee finds its own frame next.
            performRetryClientExecuteActionFrame f = (performRetryClientExecuteActionFrame)
                    strand.frames[--strand.resumeIndex];
            path = f._1;
            pathProvided = f._syn0;
            request = f._2;
            requestProvided = f._syn1;
            httpVerb = f._3;
            httpVerbProvided = f._syn2;
            retryClient = f._4;
            retryClientProvided = f._syn3;
            verb = f._5;
            verbProvided = f._syn4;
            operation = f._7;
            state = f.state;
        }
        Object result = null;
        // Comes after the restore, so verbProvided is the flag of the original call whether or not
        // the call is resuming.
        if (!verbProvided) {
            verb = "";
        }
        // States come in pairs: the lower number is where a fresh run enters, and the higher one
        // is recorded just before a call that may yield. Resuming at that state repeats the call,
        // which then picks up from its own frame. On a fresh call the cases fall through in order.
        switch (state) {
            case 0:
            case 1:
                state = 1;
                operation = http_commons.extractHttpOperation(strand, httpVerb, true);
                // A yield inside extractHttpOperation leaves state 1 recorded, so the frame saved
                // below sends the next call back into that same extraction.
                if (strand.isYielded()) {
                    break;
                }
            case 2:
            case 3:
                state = 3;
                result = performRetryAction(strand, path, true, request, true, operation, true, retryClient, true,
                        verb, true);
                if (strand.isYielded()) {
                    break;
                }
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                // Reached after performRetryAction returns without yielding. For a restored state
                // from 4 to 9 result is null, because the restore does not read back the saved
                // result.
                return result;
            default:
                break;
        }

        // the strand yielded: save the locals so the call can be resumed
        performRetryClientExecuteActionFrame f = new performRetryClientExecuteActionFrame();
        f._0 = result;
        f._1 = path;
        f._syn0 = pathProvided;
        f._2 = request;
        f._syn1 = requestProvided;
        f._3 = httpVerb;
        f._syn2 = httpVerbProvided;
        f._4 = retryClient;
        f._syn3 = retryClientProvided;
        f._5 = verb;
        f._syn4 = verbProvided;
        f._7 = operation;
        f.state = state;
        // Pushing here, after any callee frame, keeps this frame on top and matches the pop done
        // at entry.
        strand.frames[strand.resumeIndex++] = f;
        return result;
    }

    /**
     * Runs the whole retry loop. It builds the all-attempts-failed error first, reads the payload
     * once, and then repeats the sequence populate, send, classify, wait. A Response whose status
     * code is not marked for retry is returned as it is, and so is an HttpFuture whose response is
     * not marked. An error ends the call only once the attempts run out. On a yield it saves every
     * live local and returns null.
     */
    public static Object performRetryAction(Strand strand, String path, boolean pathProvided, ObjectValue request,
            boolean requestProvided, Object requestAction, boolean requestActionProvided, ObjectValue retryClient,
            boolean retryClientProvided, String verb, boolean verbProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // locals
        ObjectValue httpClient = null;
        // Holds the retry count after each failed attempt. It is replaced only by the second
        // element returned from calculateEffectiveIntervalAndRetryCount, which is one more than
        // its input.
        long currentRetryCount = 0L;
        long retryCount = 0L;
        long interval = 0L;
        ArrayValue statusCodes = null;
        String errorReason = null;
        Object clonedDetail = null;
        Object errorDetail = null;
        Object httpConnectorErr = null;
        ObjectValue inRequest = null;
        ArrayValue binaryPayloadBytes = null;
        Object binaryPayload = null;
        ObjectValue multipartRequest = null;
        Object backendResponse = null;
        long responseStatusCode = 0L;
        Object futureResponse = null;
        long futureResponseStatusCode = 0L;
        // Copy of the interval produced by the latest calculation; case 113 sleeps for this many
        // units.
        long sleepInterval = 0L;
        long statusCodesLength;
        ArrayValue effectiveValues;
        int state = 0;

        // restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            performRetryActionFrame f = (performRetryActionFrame) strand.frames[--strand.resumeIndex];
            path = f._1;
            pathProvided = f._syn0;
            request = f._2;
            requestProvided = f._syn1;
            requestAction = f._3;
            requestActionProvided = f._syn2;
            retryClient = f._4;
            retryClientProvided = f._syn3;
            verb = f._5;
            verbProvided = f._syn4;
            httpClient = f._7;
            currentRetryCount = f._11;
            retryCount = f._13;
            interval = f._19;
            statusCodes = f._25;
            errorReason = f._37;
            clonedDetail = f._40;
            errorDetail = f._42;
            httpConnectorErr = f._49;
            inRequest = f._52;
            binaryPayloadBytes = f._54;
            binaryPayload = f._56;
            multipartRequest = f._77;
            backendResponse = f._94;
            responseStatusCode = f._103;
            futureResponse = f._143;
            futureResponseStatusCode = f._150;
            sleepInterval = f._219;
            state = f.state;
        }
        Object result = null;
        if (!verbProvided) {
            verb = "";
        }
        // The labelled loop lets a branch set state and continue to reach a case that does not
        // follow it in the text, such as the future or error handling after a send, or the attempt
        // check after a sleep. Leaving through break loop happens only to save a frame.
        loop: while (true) {
            // The case labels are not in numeric order; 7 is followed by 4, 5, 21, 25 and 39.
            // Plain fall-through therefore follows the text: detail, payload, attempt check,
            // populate, send.
            switch (state) {
                case 0:
                    // State 0 runs only on a fresh call, so these config values are read once per
                    // call. interval is then rewritten by each retry calculation.
                    httpClient = (ObjectValue) retryClient.get("httpClient");
                    currentRetryCount = 0L;
                    retryCount = TypeChecker.anyToInt(
                            ((MapValue) retryClient.get("retryInferredConfig")).get("count"));
                    interval = TypeChecker.anyToInt(
                            ((MapValue) retryClient.get("retryInferredConfig")).get("intervalInMillis"));
                    // Used below as a boolean table indexed by status code, read through
                    // getBoolean with the code as the index.
                    statusCodes = (ArrayValue) ((MapValue) retryClient.get("retryInferredConfig")).get("statusCodes");
                case 1:
                    state = 1;
                    // Must run before any wait is computed.
                    // calculateEffectiveIntervalAndRetryCount reads backOffFactor and
                    // maxWaitIntervalInMillis from the same map that this call may rewrite.
                    initializeBackOffFactorAndMaxWaitInterval(strand, retryClient, true);
                    if (strand.isYielded()) {
                        break loop;
                    }
                    Set set = new LinkedHashSet<>();
                    set.add("{ballerina/http}AllRetryAttemptsFailed");
                    // The reason is cast to a finite type whose only member is that same string,
                    // and then to string. Both casts succeed because the value equals that member.
                    Object reasonValue = TypeChecker.checkCast("{ballerina/http}AllRetryAttemptsFailed",
                            new BFiniteType("$anonType$71", set));
                    errorReason = (String) TypeChecker.checkCast(reasonValue, BTypes.typeString);
                    // The detail map carries only a message. It is cloned and frozen below before
                    // it goes into the error.
                    MapValue detailMap = new Detail(___init.$type$Detail);
                    MapUtils.handleMapStore(detailMap, "message", "All the retry attempts failed.");
                    errorDetail = detailMap;
                case 2:
                case 3:
                    state = 3;
                    Object cloneResult;
                    // If the strand is resuming after an external call that blocked, that call's
                    // result is already in strand.returnValue. It is taken from there and the flag
                    // cleared, instead of cloning again.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        cloneResult = strand.returnValue;
                    } else {
                        cloneResult = built_in_methods.clone(strand, errorDetail, true);
                    }
                    if (strand.isYielded()) {
                        break loop;
                    }
                    clonedDetail = (MapValue) cloneResult;
                case 6:
                case 7:
                    state = 7;
                    Object frozenDetail;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        frozenDetail = strand.returnValue;
                    } else {
                        // The same resume-after-block rule as the clone above. The error is built
                        // from the frozen clone, so errorDetail is left as it was.
                        frozenDetail = built_in_methods.freeze(strand, clonedDetail, true);
                    }
                    if (strand.isYielded()) {
                        break loop;
                    }
                    // This is the error reported if only status-code retries happen. Each error
                    // result later replaces it, so state 21 returns the most recent failure once
                    // the attempts run out.
                    httpConnectorErr = new ErrorValue(___init.$type$AllRetryAttemptsFailed, errorReason, frozenDetail);
                    inRequest = request;
                case 4:
                case 5:
                    // build the payload before sending so the request can be sent again on retry
                    state = 5;
                    binaryPayload = inRequest.call(strand, "getBinaryPayload", new Object[0]);
                    if (strand.isYielded()) {
                        break loop;
                    }
                    // A byte array is kept in binaryPayloadBytes. An error from getBinaryPayload
                    // ends the call before anything is sent. Any other value simply passes on.
                    if (TypeChecker.checkIsType(binaryPayload, new BArrayType(BTypes.typeByte, -1))) {
                        binaryPayloadBytes = (ArrayValue) binaryPayload;
                    } else if (TypeChecker.checkIsType(binaryPayload, BTypes.typeError)) {
                        return (ErrorValue) binaryPayload;
                    }
                case 21:
                    // all attempts used up: report the last failure
                    if (currentRetryCount >= retryCount + 1L) {
                        return httpConnectorErr;
                    }
                case 25:
                    state = 25;
                    // Runs on every attempt. From the second attempt on, inRequest is the request
                    // populated the previous time.
                    Object populatedRequest = http_commons.populateMultipartRequest(strand, inRequest, true);
                    if (strand.isYielded()) {
                        break loop;
                    }
                    // A Request result replaces inRequest, and an error result ends the call. Any
                    // other result leaves multipartRequest as it was before the assignment below.
                    if (TypeChecker.checkIsType(populatedRequest, ___init.$type$Request)) {
                        multipartRequest = (ObjectValue) populatedRequest;
                    } else if (TypeChecker.checkIsType(populatedRequest, BTypes.typeError)) {
                        // A failure to populate the multipart request is returned, like a
                        // payload error.
                        return (ErrorValue) populatedRequest;
                    }
                    inRequest = multipartRequest;
                case 39:
                    state = 39;
                    // The result is routed by type. A Response goes on to the status-code check.
                    // An HttpFuture jumps to state 71. Anything else jumps to state 107 and is
                    // treated as a connector error.
                    backendResponse = http_commons.invokeEndpoint(strand, path, true, inRequest, true, requestAction,
                            true, httpClient, true, verb, true);
                    if (strand.isYielded()) {
                        break loop;
                    }
                    if (!TypeChecker.checkIsType(backendResponse, ___init.$type$Response)) {
                        if (TypeChecker.checkIsType(backendResponse, ___init.$type$HttpFuture)) {
                            state = 71;
                        } else {
                            state = 107;
                        }
                        continue;
                    }
                    responseStatusCode = TypeChecker.anyToInt(((ObjectValue) backendResponse).get("statusCode"));
                case 43:
                    state = 43;
                    // On resume after a blocked length call, the length comes from
                    // strand.returnValue.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        statusCodesLength = TypeChecker.anyToInt(strand.returnValue);
                    } else {
                        statusCodesLength = array.length(strand, statusCodes, true);
                    }
                    if (strand.isYielded()) {
                        break loop;
                    }
                    // A retry needs all three conditions: the table is longer than the code, which
                    // keeps getBoolean in range; the entry for the code is true; and
                    // currentRetryCount is below the count. Example: code 503, table length 600,
                    // entry 503 true and count 1 < 3 gives a retry. Code 200 with entry 200 false
                    // returns the response at once.
                    if (!(statusCodesLength > responseStatusCode && statusCodes.getBoolean(responseStatusCode)
                            && currentRetryCount < retryCount)) {
                        return (ObjectValue) backendResponse;
                    }
                case 59:
                    state = 59;
                    // The interval returned becomes the base for the next calculation, so waits
                    // compound from one retry to the next.
                    effectiveValues = calculateEffectiveIntervalAndRetryCount(strand, retryClient, true,
                            currentRetryCount, true, interval, true);
                    if (strand.isYielded()) {
                        break loop;
                    }
                    interval = TypeChecker.anyToInt(effectiveValues.getRefValue(0L));
                    currentRetryCount = TypeChecker.anyToInt(effectiveValues.getRefValue(1L));
                    sleepInterval = interval;
                    // Skips the future and error cases and goes straight to the sleep.
                    state = 113;
                    continue;
                case 71:
                    state = 71;
                    // Asks the client for the response behind the HttpFuture returned by the send.
                    futureResponse = httpClient.call(strand, "getResponse",
                            new Object[] { (ObjectValue) backendResponse, true });
                    if (strand.isYielded()) {
                        break loop;
                    }
                    // Any result other than a Response goes to state 101, where it is kept as the
                    // error.
                    if (!TypeChecker.checkIsType(futureResponse, ___init.$type$Response)) {
                        state = 101;
                        continue;
                    }
                    futureResponseStatusCode = TypeChecker.anyToInt(((ObjectValue) futureResponse).get("statusCode"));
                case 75:
                    state = 75;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        statusCodesLength = TypeChecker.anyToInt(strand.returnValue);
                    } else {
                        statusCodesLength = array.length(strand, statusCodes, true);
                    }
                    if (strand.isYielded()) {
                        break loop;
                    }
                    if (!(statusCodesLength > futureResponseStatusCode
                            && statusCodes.getBoolean(futureResponseStatusCode)
                            && currentRetryCount < retryCount)) {
                        // the HttpFuture itself is handed back, not the response read from it
                        return (ObjectValue) backendResponse;
                    }
                case 91:
                    state = 91;
                    // The same interval and count update as state 59, for a retry triggered by the
                    // future's status code.
                    effectiveValues = calculateEffectiveIntervalAndRetryCount(strand, retryClient, true,
                            currentRetryCount, true, interval, true);
                    if (strand.isYielded()) {
                        break loop;
                    }
                    interval = TypeChecker.anyToInt(effectiveValues.getRefValue(0L));
                    currentRetryCount = TypeChecker.anyToInt(effectiveValues.getRefValue(1L));
                    sleepInterval = interval;
                    state = 113;
                    continue;
                // Entered when getResponse returned something other than a Response. The count
                // still goes up, so this failure uses one attempt.
                case 101:
                    state = 101;
                    effectiveValues = calculateEffectiveIntervalAndRetryCount(strand, retryClient, true,
                            currentRetryCount, true, interval, true);
                    if (strand.isYielded()) {
                        break loop;
                    }
                    interval = TypeChecker.anyToInt(effectiveValues.getRefValue(0L));
                    currentRetryCount = TypeChecker.anyToInt(effectiveValues.getRefValue(1L));
                    // The value is cast to ErrorValue and becomes the error that state 21 returns
                    // once the attempts run out.
                    httpConnectorErr = (ErrorValue) futureResponse;
                    sleepInterval = interval;
                    state = 113;
                    continue;
                // Handles a send result that is neither a Response nor an HttpFuture. Unlike the
                // other retry cases, it reaches the sleep by falling through, with no jump.
                case 107:
                    state = 107;
                    effectiveValues = calculateEffectiveIntervalAndRetryCount(strand, retryClient, true,
                            currentRetryCount, true, interval, true);
                    if (strand.isYielded()) {
                        break loop;
                    }
                    interval = TypeChecker.anyToInt(effectiveValues.getRefValue(0L));
                    currentRetryCount = TypeChecker.anyToInt(effectiveValues.getRefValue(1L));
                    httpConnectorErr = (ErrorValue) backendResponse;
                    sleepInterval = interval;
                case 113:
                    state = 113;
                    // On resume after a sleep that blocked, the wait is already over, so only the
                    // flag is cleared and no second sleep starts.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                    } else {
                        runtime.sleep(strand, sleepInterval, true);
                    }
                    if (strand.isYielded()) {
                        break loop;
                    }
                    // Goes back to the attempt check rather than to state 5, so the payload is
                    // read only once per call.
                    state = 21;
                    continue;
                default:
                    break loop;
            }
        }

        // the strand yielded: save the locals so the call can be resumed
        performRetryActionFrame f = new performRetryActionFrame();
        f._0 = result;
        f._1 = path;
        f._syn0 = pathProvided;
        f._2 = request;
        f._syn1 = requestProvided;
        f._3 = requestAction;
        f._syn2 = requestActionProvided;
        f._4 = retryClient;
        f._syn3 = retryClientProvided;
        f._5 = verb;
        f._syn4 = verbProvided;
        f._7 = httpClient;
        f._11 = currentRetryCount;
        f._13 = retryCount;
        f._19 = interval;
        f._25 = statusCodes;
        f._37 = errorReason;
        f._40 = clonedDetail;
        f._42 = errorDetail;
        f._49 = httpConnectorErr;
        f._52 = inRequest;
        f._54 = binaryPayloadBytes;
        f._56 = binaryPayload;
        f._77 = multipartRequest;
        f._94 = backendResponse;
        f._103 = responseStatusCode;
        f._143 = futureResponse;
        f._150 = futureResponseStatusCode;
        f._219 = sleepInterval;
        f.state = state;
        strand.frames[strand.resumeIndex++] = f;
        return result;
    }

    /**
     * Writes defaults straight into the client's retryInferredConfig map. A backOffFactor that is
     * not above 0.0 becomes 1.0, and a maxWaitIntervalInMillis of 0 becomes 60000. Example: a
     * factor of 0.0 becomes 1.0, so every wait equals the configured interval, while 2.0 is kept.
     * state is never changed inside the method, so a fresh call returns from case 4/5.
     */
    public static void initializeBackOffFactorAndMaxWaitInterval(Strand strand, ObjectValue retryClient,
            boolean retryClientProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean resetBackOffFactor = false;
        boolean resetMaxWaitInterval = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            initializeBackOffFactorAndMaxWaitIntervalFrame f = (initializeBackOffFactorAndMaxWaitIntervalFrame)
                    strand.frames[--strand.resumeIndex];
            retryClient = f._1;
            retryClientProvided = f._syn0;
            resetBackOffFactor = f._8;
            resetMaxWaitInterval = f._20;
            state = f.state;
        }
        switch (state) {
            case 0:
                // Any value failing the > 0.0 test is reset, including negatives and NaN, since
                // NaN compares false.
                resetBackOffFactor = TypeChecker.anyToFloat(
                        ((MapValue) retryClient.get("retryInferredConfig")).get("backOffFactor")) > 0.0 ? false : true;
            case 1:
                if (resetBackOffFactor) {
                    MapUtils.handleMapStore((MapValue) retryClient.get("retryInferredConfig"), "backOffFactor", 1.0);
                }
            case 2:
            case 3:
                // Only an exact zero is replaced. Any other value, including a negative one, is
                // kept as it is.
                resetMaxWaitInterval = TypeChecker.anyToInt(
                        ((MapValue) retryClient.get("retryInferredConfig")).get("maxWaitIntervalInMillis")) == 0L;
            case 4:
            case 5:
                if (resetMaxWaitInterval) {
                    MapUtils.handleMapStore((MapValue) retryClient.get("retryInferredConfig"), "maxWaitIntervalInMillis",
                            60000L);
                }
                return;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                return;
            // A frame is stored only when a restored state lies outside 0 to 13.
            default:
                initializeBackOffFactorAndMaxWaitIntervalFrame f = new initializeBackOffFactorAndMaxWaitIntervalFrame();
                f._1 = retryClient;
                f._syn0 = retryClientProvided;
                f._8 = resetBackOffFactor;
                f._20 = resetMaxWaitInterval;
                f.state = state;
                strand.frames[strand.resumeIndex++] = f;
                return;
        }
    }

    /**
     * Returns interval times backOffFactor, rounded and capped at maxWaitTime. If the rounding
     * call yields, it saves a frame and returns 0.
     */
    public static long getWaitTime(Strand strand, double backOffFactor, boolean backOffFactorProvided, long maxWaitTime,
            boolean maxWaitTimeProvided, long interval, boolean intervalProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long roundedInterval = 0L;
        double scaledInterval = 0.0;
        int state = 0;
        if (strand.resumeIndex > 0) {
            getWaitTimeFrame f = (getWaitTimeFrame) strand.frames[--strand.resumeIndex];
            backOffFactor = f._1;
            backOffFactorProvided = f._syn0;
            maxWaitTime = f._2;
            maxWaitTimeProvided = f._syn1;
            interval = f._3;
            intervalProvided = f._syn2;
            roundedInterval = f._4;
            scaledInterval = f._8;
            state = f.state;
        }
        long result = 0L;
        switch (state) {
            case 0:
                // The interval is widened to double before scaling, so fractional factors keep
                // their precision until rounding.
                scaledInterval = (double) interval * backOffFactor;
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    roundedInterval = TypeChecker.anyToInt(strand.returnValue);
                } else {
                    // On resume after a blocked round, the rounded value is read from
                    // strand.returnValue instead.
                    roundedInterval = natives.round(strand, scaledInterval, true);
                }
                if (strand.isYielded()) {
                    break;
                }
                // the wait time is capped at the maximum wait interval
                long waitTime;
                // Example: interval 1000 and factor 2.0 give 2000, which is under a cap of 60000.
                // Interval 40000 with factor 2.0 gives 80000, which is cut to 60000.
                if (roundedInterval > maxWaitTime) {
                    waitTime = maxWaitTime;
                } else {
                    waitTime = roundedInterval;
                }
                return waitTime;
            default:
                break;
        }

        getWaitTimeFrame f = new getWaitTimeFrame();
        f._0 = result;
        f._1 = backOffFactor;
        f._syn0 = backOffFactorProvided;
        f._2 = maxWaitTime;
        f._syn1 = maxWaitTimeProvided;
        f._3 = interval;
        f._syn2 = intervalProvided;
        f._4 = roundedInterval;
        f._8 = scaledInterval;
        f.state = state;
        strand.frames[strand.resumeIndex++] = f;
        return result;
    }

    /**
     * Returns a two-int tuple holding the next wait interval and currentRetryCount + 1. On the
     * first failure (count 0) the delay passed in is returned unchanged; later it is scaled by
     * getWaitTime. Example with delay 1000 and factor 2.0: count 0 gives [1000, 1], count 1 gives
     * [2000, 2], and count 2 gives [4000, 3], because the caller feeds each interval back in.
     */
    public static ArrayValue calculateEffectiveIntervalAndRetryCount(Strand strand, ObjectValue retryClient,
            boolean retryClientProvided, long currentRetryCount, boolean currentRetryCountProvided,
            long currentDelay, boolean currentDelayProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long interval = 0L;
        boolean isRetried = false;
        double backOffFactor = 0.0;
        long maxWaitInterval = 0L;
        long previousInterval = 0L;
        int state = 0;
        if (strand.resumeIndex > 0) {
            calculateEffectiveIntervalAndRetryCountFrame f = (calculateEffectiveIntervalAndRetryCountFrame)
                    strand.frames[--strand.resumeIndex];
            retryClient = f._1;
            retryClientProvided = f._syn0;
            currentRetryCount = f._2;
            currentRetryCountProvided = f._syn1;
            currentDelay = f._3;
            currentDelayProvided = f._syn2;
            interval = f._4;
            isRetried = f._8;
            backOffFactor = f._9;
            maxWaitInterval = f._14;
            previousInterval = f._19;
            state = f.state;
        }
        ArrayValue result = null;
        // A plain break leaves only the switch and goes on to build the tuple. Only break yielded
        // skips to the frame save after the block.
        yielded: {
            switch (state) {
                case 0:
                    interval = currentDelay;
                    isRetried = currentRetryCount != 0L;
                case 1:
                    // the first attempt keeps the configured interval
                    if (!isRetried) {
                        // A plain break here still builds the tuple, with interval equal to
                        // currentDelay.
                        break;
                    }
                    backOffFactor = TypeChecker.anyToFloat(
                            ((MapValue) retryClient.get("retryInferredConfig")).get("backOffFactor"));
                    maxWaitInterval = TypeChecker.anyToInt(
                            ((MapValue) retryClient.get("retryInferredConfig")).get("maxWaitIntervalInMillis"));
                    // previousInterval is the interval of the last wait, so each getWaitTime call
                    // scales the already scaled value, up to the cap.
                    previousInterval = interval;
                case 2:
                case 3:
                    state = 3;
                    interval = getWaitTime(strand, backOffFactor, true, maxWaitInterval, true, previousInterval, true);
                    if (strand.isYielded()) {
                        break yielded;
                    }
                case 4:
                case 5:
                    break;
                default:
                    break yielded;
            }
            // The count returned is one more than the count passed in, even on the first call,
            // when no scaling happened.
            long retryCount = currentRetryCount + 1L;
            List<BType> memberTypes = new ArrayList<>();
            memberTypes.add(BTypes.typeInt);
            memberTypes.add(BTypes.typeInt);
            // The tuple has two int members. Index 0 is read by the caller as the interval and
            // index 1 as the count.
            result = new ArrayValue(new BTupleType(memberTypes, null), 2L);
            Lists.add(result, 0L, interval);
            Lists.add(result, 1L, retryCount);
            return result;
        }

        calculateEffectiveIntervalAndRetryCountFrame f = new calculateEffectiveIntervalAndRetryCountFrame();
        f._0 = result;
        f._1 = retryClient;
        f._syn0 = retryClientProvided;
        f._2 = currentRetryCount;
        f._syn1 = currentRetryCountProvided;
        f._3 = currentDelay;
        f._syn2 = currentDelayProvided;
        f._4 = interval;
        f._8 = isRetried;
        f._9 = backOffFactor;
        f._14 = maxWaitInterval;
        f._19 = previousInterval;
        f.state = state;
        strand.frames[strand.resumeIndex++] = f;
        return result;
    }

    /**
     * Adapts $annot_func$48 to the Object[] form that FPValue calls. It takes the strand from the
     * first array slot.
     */
    public static Object $annot_func$48$lambda$(Object[] paramData) {
        return resiliency_http_retry_client.$annot_func$48((Strand) paramData[0]);
    }

    /**
     * Builds a map of any with the single entry "ballerina/lang.annotations:untainted" set to
     * true. state stays 0 on a fresh call, so the map is returned directly.
     */
    public static MapValue $annot_func$48(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$48Frame f = ($annot_func$48Frame) strand.frames[--strand.resumeIndex];
            state = f.state;
        }
        MapValueImpl<String, Object> annotations = null;
        switch (state) {
            case 0:
                annotations = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(annotations, "ballerina/lang.annotations:untainted", true);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            // Reached only for a restored state outside 0 to 5. It saves the map in a frame and
            // returns it.
            default:
                $annot_func$48Frame f = new $annot_func$48Frame();
                f._0 = annotations;
                f.state = state;
                strand.frames[strand.resumeIndex++] = f;
                return annotations;
        }
        return annotations;
    }

    /**
     * Adapts $annot_func$50 to the Object[] form that FPValue calls. It takes the strand from the
     * first array slot.
     */
    public static Object $annot_func$50$lambda$(Object[] paramData) {
        return resiliency_http_retry_client.$annot_func$50((Strand) paramData[0]);
    }

    /**
     * Builds the same single-entry untainted map as $annot_func$48, with the same frame handling.
     */
    public static MapValue $annot_func$50(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$50Frame f = ($annot_func$50Frame) strand.frames[--strand.resumeIndex];
            state = f.state;
        }
        MapValueImpl<String, Object> annotations = null;
        switch (state) {
            case 0:
                annotations = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(annotations, "ballerina/lang.annotations:untainted", true);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                $annot_func$50Frame f = new $annot_func$50Frame();
                f._0 = annotations;
                f.state = state;
                strand.frames[strand.resumeIndex++] = f;
                return annotations;
        }
        return annotations;
    }

    /**
     * Builds a map with two keys, "$param$.path" and "$param$.httpVerb", each holding the map
     * returned by calling the $annot_func$48 or $annot_func$50 wrapper. Either call may yield. The
     * frame then keeps the partly filled map and both function values, so a resumed call adds only
     * the missing entry.
     */
    public static MapValue $annot_func$49(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $param$path = null;
        FPValue<Object[], Object> lambdaFunction1 = null;
        MapValue $param$pathlambdaFunction1 = null;
        String $param$httpVerb = null;
        FPValue<Object[], Object> lambdaFunction2 = null;
        MapValue $param$httpVerblambdaFunction2 = null;
        MapValueImpl<String, Object> annotations = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$49Frame f = ($annot_func$49Frame) strand.frames[--strand.resumeIndex];
            annotations = (MapValueImpl<String, Object>) f._0;
            $param$path = f._2;
            lambdaFunction1 = f._3;
            $param$pathlambdaFunction1 = f._4;
            $param$httpVerb = f._5;
            lambdaFunction2 = f._6;
            $param$httpVerblambdaFunction2 = f._7;
            state = f.state;
        }
        switch (state) {
            case 0:
                annotations = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                $param$path = "$param$.path";
                // Wrapped as a function value that takes no arguments and returns a map of any.
                // apply passes the strand inside an array, which the wrapper unpacks.
                lambdaFunction1 = new FPValue<Object[], Object>(resiliency_http_retry_client::$annot_func$48$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                state = 1;
                // A yield here leaves state 1, so resuming repeats this apply before the entry is
                // stored.
                $param$pathlambdaFunction1 = (MapValue) lambdaFunction1.apply(new Object[] { strand });
                if (strand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore(annotations, $param$path, $param$pathlambdaFunction1);
                $param$httpVerb = "$param$.httpVerb";
                lambdaFunction2 = new FPValue<Object[], Object>(resiliency_http_retry_client::$annot_func$50$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 2:
            case 3:
                state = 3;
                // The same pattern for the second entry. A yield records state 3, so the
                // "$param$.path" entry already stored is not built again.
                $param$httpVerblambdaFunction2 = (MapValue) lambdaFunction2.apply(new Object[] { strand });
                if (strand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore(annotations, $param$httpVerb, $param$httpVerblambdaFunction2);
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                return annotations;
            default:
                break;
        }

        $annot_func$49Frame f = new $annot_func$49Frame();
        f._0 = annotations;
        f._2 = $param$path;
        f._3 = lambdaFunction1;
        f._4 = $param$pathlambdaFunction1;
        f._5 = $param$httpVerb;
        f._6 = lambdaFunction2;
        f._7 = $param$httpVerblambdaFunction2;
        f.state = state;
        strand.frames[strand.resumeIndex++] = f;
        return annotations;
    }

    /**
     * Builds the same single-entry untainted map as $annot_func$48, with the same frame handling.
     */
    public static MapValue $annot_func$51(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$51Frame f = ($annot_func$51Frame) strand.frames[--strand.resumeIndex];
            state = f.state;
        }
        MapValueImpl<String, Object> annotations = null;
        switch (state) {
            case 0:
                annotations = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(annotations, "ballerina/lang.annotations:untainted", true);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                $annot_func$51Frame f = new $annot_func$51Frame();
                f._0 = annotations;
                f.state = state;
                strand.frames[strand.resumeIndex++] = f;
                return annotations;
        }
        return annotations;
    }

    /**
     * Builds a map whose one key, "$param$.path", holds the map returned through the
     * $annot_func$51 wrapper. A yield during that call saves the map and the function value so the
     * entry can be added on resume.
     */
    public static MapValue $annot_func$52(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $param$path = null;
        FPValue<Object[], Object> lambdaFunction1 = null;
        MapValue $param$pathlambdaFunction1 = null;
        MapValueImpl<String, Object> annotations = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$52Frame f = ($annot_func$52Frame) strand.frames[--strand.resumeIndex];
            annotations = (MapValueImpl<String, Object>) f._0;
            $param$path = f._2;
            lambdaFunction1 = f._3;
            $param$pathlambdaFunction1 = f._4;
            state = f.state;
        }
        switch (state) {
            case 0:
                annotations = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                $param$path = "$param$.path";
                lambdaFunction1 = new FPValue<Object[], Object>(resiliency_http_retry_client::$annot_func$51$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                state = 1;
                // A yield here leaves state 1, so resuming repeats this apply before the entry is
                // stored.
                $param$pathlambdaFunction1 = (MapValue) lambdaFunction1.apply(new Object[] { strand });
                if (strand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore(annotations, $param$path, $param$pathlambdaFunction1);
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return annotations;
            default:
                break;
        }

        $annot_func$52Frame f = new $annot_func$52Frame();
        f._0 = annotations;
        f._2 = $param$path;
        f._3 = lambdaFunction1;
        f._4 = $param$pathlambdaFunction1;
        f.state = state;
        strand.frames[strand.resumeIndex++] = f;
        return annotations;
    }

    /**
     * Adapts $annot_func$51 to the Object[] form that FPValue calls. It takes the strand from the
     * first array slot.
     */
    public static Object $annot_func$51$lambda$(Object[] paramData) {
        return resiliency_http_retry_client.$annot_func$51((Strand) paramData[0]);
    }

}
