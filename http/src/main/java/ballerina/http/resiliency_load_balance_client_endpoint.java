/*
 * Sends an HTTP call through a load balancer: a verb is mapped to an operation and is either
 * rejected with an UnsupportedAction error or run by a loop that asks lbRule for a client, invokes
 * it and, with failover on, rebuilds the request and retries until a Response arrives or attempts
 * reach the client count. Attempt errors are folded into one AllLoadBalanceEndpointsFailed error.
 * Two helpers build one Client per configured target. A suspending method pushes a frame of its
 * locals and a state number onto strand.frames; on re-entry it pops that frame and resumes at the
 * suspended step.
 */
package ballerina.http;

import ballerina.lang_annotations._anonType_builtin_0;
import ballerina.lang_array.array;
import ballerina.lang_error.error;
import ballerina.mime.Entity;
import ballerina.utils.built_in_methods;

import java.util.LinkedHashSet;
import java.util.Set;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.Lists;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BFiniteType;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.types.BUnionType;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Holds only static methods and no fields, so all per-call state lives in locals; those locals
 * survive a suspension only because each method copies them into its own frame type before
 * returning.
 */
public class resiliency_load_balance_client_endpoint {

    /**
     * Entry point for a load-balanced call given the raw verb string. It asks
     * http_commons.extractHttpOperation for an operation; anything other than the string NONE goes
     * to performLoadBalanceAction together with path and request, and that result is returned as
     * is. A NONE operation instead yields an error value, returned and not thrown, whose reason is
     * the UnsupportedAction type name and whose detail is a cloned, frozen map holding a message
     * that names the verb. The boolean after each argument is a presence flag; this method passes
     * true for all of them when it calls onward.
     */
    public static Object performLoadBalanceExecuteAction(Strand strand, ObjectValue loadBalancer, boolean loadBalancerProvided, String path, boolean pathProvided, ObjectValue request, boolean requestProvided, String httpVerb, boolean httpVerbProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand fails here with a cancelled-future error, before any saved frame is
        // popped or any call is made.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Every local starts null or zero so that the frame save at the end can copy all of them
        // whichever step suspended; many are used only on the UnsupportedAction branch.
        Object operation = null;
        String verbName = null;
        Object operationValue = null;
        Object noneValue = null;
        String noneString = null;
        int isNotNone = 0;
        ObjectValue targetLb = null;
        String pathValue = null;
        ObjectValue requestValue = null;
        Object actionOperation = null;
        String errorMessage = null;
        String messagePrefix = null;
        String verbCopy = null;
        ErrorValue pendingError = null;
        String errorTypeName = null;
        Object typeCheckedName = null;
        String errorName = null;
        Object detailsClone = null;
        MapValue clonedDetails = null;
        Object detailObject = null;
        MapValue detailMap = null;
        String messageKey = null;
        Object messageValue = null;
        String messageText = null;
        Object cloneResult = null;
        Object frozenResult = null;
        // 0 means a fresh call; a restored frame overwrites it with the step number that was saved
        // when the strand yielded.
        int resumeState = 0;

        // Restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // resumeIndex counts frames on the strand's stack. A caller pushes its frame after the
            // callee that yielded has pushed its own, so on resume the caller pops first here,
            // then re-issues the suspended call, and the callee in turn pops the frame below. The
            // cast assumes the top frame belongs to this method, which holds only if calls are
            // replayed in the same nesting order.
            performLoadBalanceExecuteActionFrame frame = (performLoadBalanceExecuteActionFrame) strand.frames[--strand.resumeIndex];
            loadBalancer = frame._1;
            loadBalancerProvided = frame._syn0;
            path = frame._2;
            pathProvided = frame._syn1;
            request = frame._3;
            requestProvided = frame._syn2;
            httpVerb = frame._4;
            httpVerbProvided = frame._syn3;
            operation = frame._5;
            verbName = frame._6;
            operationValue = frame._8;
            noneValue = frame._9;
            noneString = frame._10;
            // Flags are kept in the frame as booleans and turned back into the 0 or 1 ints that
            // the branches below test with > 0.
            isNotNone = frame._11 ? 1 : 0;
            targetLb = frame._12;
            pathValue = frame._13;
            requestValue = frame._14;
            actionOperation = frame._15;
            errorMessage = frame._17;
            messagePrefix = frame._18;
            verbCopy = frame._19;
            pendingError = frame._21;
            errorTypeName = frame._23;
            typeCheckedName = frame._24;
            errorName = frame._25;
            detailsClone = frame._26;
            clonedDetails = frame._27;
            detailObject = frame._28;
            detailMap = frame._29;
            messageKey = frame._30;
            messageValue = frame._31;
            messageText = frame._32;
            cloneResult = frame._33;
            frozenResult = frame._34;

            resumeState = frame.state;
        }

        Object result = null;
        // Labelled blocks implement the resume jumps: break blockN continues at the first
        // statement after blockN closes. Break block1 skips the return and reaches the frame save,
        // which is how every yield leaves the method; break block2 lands on return result.
        block1: {
            block2: {
                block3: {
                    block4: {
                        block5: {
                            block6: {
                                block7: {
                                    block8: {
                                        block9: {
                                            block10: {
                                                block11: {
                                                    block12: {
                                                        block13: {
                                                            block14: {
                                                                // Jump to the point where execution was suspended
                                                                switch (resumeState) {
                                                                    // Resume map for the states this method stores: 1
                                                                    // re-runs extractHttpOperation, 11 re-runs the
                                                                    // detail clone, 15 re-runs the freeze and 5 re-runs
                                                                    // performLoadBalanceAction. Other numbers land at
                                                                    // the nearest later step, for example 10 at the
                                                                    // isNotNone test and 4 at the delegation; 21 returns
                                                                    // result at once and unknown values go straight to
                                                                    // the frame save.
                                                                    case 0:
                                                                        // Only a fresh call copies the verb; a resumed call
                                                                        // already restored verbName from the frame.
                                                                        verbName = httpVerb;
                                                                        break;
                                                                    case 1:
                                                                        break;
                                                                    case 2:
                                                                        break block14;
                                                                    case 3:
                                                                        break block13;
                                                                    case 4:
                                                                        break block6;
                                                                    case 5:
                                                                        break block5;
                                                                    case 6:
                                                                        break block4;
                                                                    case 7:
                                                                        break block3;
                                                                    case 8:
                                                                    case 9:
                                                                        break block2;
                                                                    case 10:
                                                                        break block12;
                                                                    case 11:
                                                                        break block11;
                                                                    case 12:
                                                                        break block8;
                                                                    case 13:
                                                                        break block7;
                                                                    case 14:
                                                                        break block10;
                                                                    case 15:
                                                                        break block9;
                                                                    case 16:
                                                                    case 17:
                                                                    case 18:
                                                                    case 19:
                                                                    case 20:
                                                                        break block2;
                                                                    case 21:
                                                                        return result;
                                                                    default:
                                                                        break block1;
                                                                }
                                                                // The state is stored before the call so that, if
                                                                // extractHttpOperation yields, the saved frame
                                                                // points at case 1 and resuming repeats exactly this
                                                                // call.
                                                                resumeState = 1;
                                                                operation = http_commons.extractHttpOperation(strand,
                                                                        verbName, true);
                                                                // After any call that may suspend, a yielded strand
                                                                // abandons the rest of the method and jumps to the
                                                                // frame save; the call's return value is dropped and
                                                                // the call is issued again on resume.
                                                                if (strand.isYielded()) {
                                                                    break block1;
                                                                }
                                                                operationValue = operation;
                                                                // The operation is compared by value with the string
                                                                // NONE. If extractHttpOperation returned NONE,
                                                                // isNotNone becomes 0 and the UnsupportedAction
                                                                // branch runs; any other value, string or not,
                                                                // counts as supported.
                                                                noneString = "NONE";
                                                                noneValue = noneString;
                                                                isNotNone = !TypeChecker.isEqual(operationValue, noneValue) ? 1 : 0;
                                                            }
                                                        }
                                                        if (isNotNone > 0) {
                                                            // The arguments are copied into the delegation
                                                            // locals so that a resume at state 5 can re-issue
                                                            // the call from frame values alone, without
                                                            // repeating the operation lookup.
                                                            targetLb = loadBalancer;
                                                            pathValue = path;
                                                            requestValue = request;
                                                            actionOperation = operation;
                                                            break block6;
                                                        }
                                                        // Worked example: a verb of TRACE would give the
                                                        // message Load balancer client not supported for
                                                        // http method: TRACE. The raw httpVerb argument is
                                                        // used here, not the operation returned above.
                                                        messagePrefix = "Load balancer client not supported for http method: ";
                                                        verbCopy = httpVerb;
                                                        errorMessage = messagePrefix.concat(verbCopy);
                                                        errorName = "{ballerina/http}UnsupportedAction";
                                                        Set set = new LinkedHashSet<>();
                                                        set.add("{ballerina/http}UnsupportedAction");
                                                        // The literal is first checked against a finite type
                                                        // whose only member is that same literal, then
                                                        // narrowed to a string, so errorTypeName ends up
                                                        // equal to the literal; the set keeps insertion
                                                        // order but holds one element.
                                                        typeCheckedName = TypeChecker.checkCast(errorName,
                                                                new BFiniteType("$anonType$91", set));
                                                        errorTypeName = (String) TypeChecker.checkCast(typeCheckedName,
                                                                BTypes.typeString);
                                                        // The detail map receives a single entry, message,
                                                        // stored through MapUtils.handleMapStore rather than
                                                        // a direct put.
                                                        detailMap = new Detail(___init.$type$Detail);
                                                        messageKey = "message";
                                                        messageText = errorMessage;
                                                        messageValue = messageText;
                                                        MapUtils.handleMapStore(detailMap, messageKey, messageValue);
                                                        detailObject = detailMap;
                                                    }
                                                }
                                                // Clone then freeze: the detail handed to the error
                                                // is a frozen clone rather than detailMap itself. If
                                                // the strand was blocked on an external call, that
                                                // call's result already sits in strand.returnValue
                                                // and is taken from there, clearing blockedOnExtern,
                                                // instead of calling clone a second time.
                                                resumeState = 11;
                                                if (strand.isBlockedOnExtern()) {
                                                    strand.blockedOnExtern = false;
                                                    cloneResult = strand.returnValue;
                                                } else {
                                                    cloneResult = built_in_methods.clone(strand, detailObject, true);
                                                }
                                                if (strand.isYielded()) {
                                                    break block1;
                                                }
                                                // The clone is expected to be a map; the cast fails
                                                // with a ClassCastException otherwise.
                                                clonedDetails = (MapValue) cloneResult;
                                                detailsClone = clonedDetails;
                                            }
                                        }
                                        // State 15 is saved before freeze so a yield here resumes
                                        // at this step with detailsClone restored from the frame.
                                        resumeState = 15;
                                        if (strand.isBlockedOnExtern()) {
                                            strand.blockedOnExtern = false;
                                            frozenResult = strand.returnValue;
                                        } else {
                                            frozenResult = built_in_methods.freeze(strand, detailsClone, true);
                                        }
                                        if (strand.isYielded()) {
                                            break block1;
                                        }
                                        // Builds the error value with the UnsupportedActionError
                                        // type, the literal as reason and the frozen detail; break
                                        // block2 below returns it as the method result, so it is
                                        // never thrown.
                                        result = new ErrorValue(___init.$type$UnsupportedActionError, errorTypeName,
                                                frozenResult);
                                    }
                                }
                                break block2;
                            }
                        }
                        // Supported operation: hand everything to the attempt loop. State 5 makes
                        // a resume re-enter performLoadBalanceAction, which then pops its own
                        // saved frame and continues where it stopped.
                        resumeState = 5;
                        result = performLoadBalanceAction(strand, targetLb, true, pathValue, true, requestValue, true,
                                actionOperation, true);
                        if (strand.isYielded()) {
                            break block1;
                        }
                    }
                }
            }
            // Normal exit for both branches; reached only when no call yielded.
            return result;
        }

        // Save the locals so execution can resume at the current state
        performLoadBalanceExecuteActionFrame frame = new performLoadBalanceExecuteActionFrame();
        // Reached only through break block1 after a yield. Every local and argument, including the
        // current result, is copied into the frame so the next entry can restore them.
        frame._0 = result;
        frame._1 = loadBalancer;
        frame._syn0 = loadBalancerProvided;
        frame._2 = path;
        frame._syn1 = pathProvided;
        frame._3 = request;
        frame._syn2 = requestProvided;
        frame._4 = httpVerb;
        frame._syn3 = httpVerbProvided;
        frame._5 = operation;
        frame._6 = verbName;
        frame._8 = operationValue;
        frame._9 = noneValue;
        frame._10 = noneString;
        // The int flag is saved as a boolean; the restore step maps it back to 0 or 1.
        frame._11 = isNotNone != 0;
        frame._12 = targetLb;
        frame._13 = pathValue;
        frame._14 = requestValue;
        frame._15 = actionOperation;
        frame._17 = errorMessage;
        frame._18 = messagePrefix;
        frame._19 = verbCopy;
        frame._21 = pendingError;
        frame._23 = errorTypeName;
        frame._24 = typeCheckedName;
        frame._25 = errorName;
        frame._26 = detailsClone;
        frame._27 = clonedDetails;
        frame._28 = detailObject;
        frame._29 = detailMap;
        frame._30 = messageKey;
        frame._31 = messageValue;
        frame._32 = messageText;
        frame._33 = cloneResult;
        frame._34 = frozenResult;
        frame.state = resumeState;
        // Pushing at resumeIndex and then incrementing puts this frame above any frame the
        // yielding callee pushed, matching the pop order at entry.
        strand.frames[strand.resumeIndex++] = frame;
        // While the strand is suspended this value is not a final result; callers in this file
        // test strand.isYielded() after each call instead of using it.
        return result;
    }

    /**
     * Runs the load-balanced attempts. With failover on it first prepares the request: a multipart
     * request is repopulated, throwing any error from that, while any other request has its binary
     * payload read and its entity fetched, returning any error from getEntity. Each round then
     * reads loadBalanceClientsArray, stops with a generic all-failed error once attemptIndex
     * reaches its length, asks lbRule.getNextClient for a client and invokes it. A Response is
     * returned, an HttpFuture gives an invalid-type error, and any other outcome is returned with
     * failover off or recorded in httpActionErr before a retry with a failover request.
     */
    public static Object performLoadBalanceAction(Strand strand, ObjectValue loadBalancer, boolean loadBalancerProvided,
            String path, boolean pathProvided, ObjectValue request, boolean requestProvided, Object requestAction,
            boolean requestActionProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // attemptIndex counts invocations that ended in a recorded failure and is compared with
        // the current client count each round, so with an unchanged array of n clients at most n
        // failures are recorded.
        long attemptIndex = 0;
        MapValue errorData = null;
        String statusCodeKey = null;
        long statusCode = 0;
        String messageKey = null;
        String emptyMessage = null;
        String httpActionErrKey = null;
        ArrayValue httpActionErrors = null;
        long arrayLength = 0;
        // failoverIndex is the next free slot in the httpActionErr list; it advances together with
        // attemptIndex, so both hold the same number.
        long failoverIndex = 0;
        ObjectValue currentRequest = null;
        Object requestEntity = null;
        Object newEntity = null;
        Object entityInitTarget = null;
        Object nullEntity = null;
        int isFailover = 0;
        ObjectValue lbRef = null;
        String failoverKey = null;
        ObjectValue multipartCandidate = null;
        int isMultipart = 0;
        ObjectValue populatedRequest = null;
        Object populateResult = null;
        ObjectValue multipartSourceRequest = null;
        int isRequestResult = 0;
        Object populatedObject = null;
        ObjectValue populatedRequestValue = null;
        Object requestCast = null;
        int isErrorResult = 0;
        Object errorCheckObject = null;
        ErrorValue errorCandidate = null;
        Object pendingObject = null;
        ErrorValue thrownError = null;
        Object pendingObject2 = null;
        ObjectValue binaryPayloadSource = null;
        ObjectValue selectedRequest = null;
        Object entityResult = null;
        ObjectValue entitySource = null;
        int isEntityResult = 0;
        Object entityCandidate = null;
        ObjectValue entityAsObject = null;
        Object entityObject = null;
        int isErrorOutcome = 0;
        Object errorCandidateObject = null;
        ErrorValue pendingErrorValue = null;
        Object pendingAny = null;
        long attemptCounter = 0;
        long clientCount = 0;
        ArrayValue clientsArray = null;
        ObjectValue loadBalancerCopy = null;
        String clientsArrayKey = null;
        long clientsLength = 0;
        int hasMoreClients = 0;
        Object nextClientResult = null;
        ObjectValue lbRule = null;
        ObjectValue loadBalancerForRule = null;
        String lbRuleKey = null;
        ArrayValue clientsForRule = null;
        ObjectValue loadBalancerForClients = null;
        String clientsKey = null;
        int isClientResult = 0;
        Object nextClientCheck = null;
        Object invokeResult = null;
        String endpointPath = null;
        ObjectValue endpointRequest = null;
        Object endpointAction = null;
        ObjectValue nextClient = null;
        Object nextClientObject = null;
        int isResponse = 0;
        Object responseCheck = null;
        Object spareResult = null;
        int isFutureResult = 0;
        Object futureCheck = null;
        Object futureObject = null;
        int isFailoverEnabled = 0;
        ObjectValue lbFailover = null;
        String failoverKeyName = null;
        ObjectValue failoverRequest = null;
        Object failoverResult = null;
        ObjectValue failoverSourceRequest = null;
        Object failoverEntity = null;
        int isFailoverRequest = 0;
        Object failoverRequestCheck = null;
        ObjectValue failoverRequestObject = null;
        Object failoverRequestRaw = null;
        int isFailoverError = 0;
        Object failoverErrorCheck = null;
        ErrorValue pendingFailoverError = null;
        Object pendingFailoverAny = null;
        ErrorValue thrownFailoverError = null;
        Object errorWrapper = null;
        ErrorValue errorFromOutcome = null;
        Object outcomeObject = null;
        ArrayValue httpActionErrorList = null;
        MapValue errorDataMap = null;
        String errorListKey = null;
        long listIndex = 0;
        long listIndexCopy = 0;
        long one = 0;
        long attemptCopy = 0;
        long increment = 0;
        Object pendingRetry = null;
        Object pendingRetry2 = null;
        MapValue finalErrorData = null;
        int resumeState = 0;

        // Restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Same pop-and-restore as in performLoadBalanceExecuteAction; the frame holds every
            // local below, so a resume inside the attempt loop also brings back the counters, the
            // errorData map and the current request.
            performLoadBalanceActionFrame frame = (performLoadBalanceActionFrame) strand.frames[--strand.resumeIndex];
            loadBalancer = frame._1;
            loadBalancerProvided = frame._syn0;
            path = frame._2;
            pathProvided = frame._syn1;
            request = frame._3;
            requestProvided = frame._syn2;
            requestAction = frame._4;
            requestActionProvided = frame._syn3;
            attemptIndex = frame._5;
            errorData = frame._7;
            statusCodeKey = frame._9;
            statusCode = frame._10;
            messageKey = frame._11;
            emptyMessage = frame._12;
            httpActionErrKey = frame._13;
            httpActionErrors = frame._14;
            arrayLength = frame._15;
            failoverIndex = frame._16;
            currentRequest = frame._18;
            requestEntity = frame._20;
            newEntity = frame._21;
            entityInitTarget = frame._23;
            nullEntity = frame._24;
            isFailover = frame._26 ? 1 : 0;
            lbRef = frame._27;
            failoverKey = frame._28;
            multipartCandidate = frame._29;
            isMultipart = frame._30 ? 1 : 0;
            populatedRequest = frame._31;
            populateResult = frame._32;
            multipartSourceRequest = frame._33;
            isRequestResult = frame._35 ? 1 : 0;
            populatedObject = frame._36;
            populatedRequestValue = frame._37;
            requestCast = frame._39;
            isErrorResult = frame._41 ? 1 : 0;
            errorCheckObject = frame._42;
            errorCandidate = frame._43;
            pendingObject = frame._45;
            thrownError = frame._46;
            pendingObject2 = frame._48;
            binaryPayloadSource = frame._49;
            selectedRequest = frame._51;
            entityResult = frame._52;
            entitySource = frame._53;
            isEntityResult = frame._55 ? 1 : 0;
            entityCandidate = frame._56;
            entityAsObject = frame._57;
            entityObject = frame._59;
            isErrorOutcome = frame._61 ? 1 : 0;
            errorCandidateObject = frame._62;
            pendingErrorValue = frame._63;
            pendingAny = frame._65;
            attemptCounter = frame._68;
            clientCount = frame._69;
            clientsArray = frame._70;
            loadBalancerCopy = frame._71;
            clientsArrayKey = frame._72;
            clientsLength = frame._73;
            hasMoreClients = frame._74 ? 1 : 0;
            nextClientResult = frame._75;
            lbRule = frame._76;
            loadBalancerForRule = frame._77;
            lbRuleKey = frame._78;
            clientsForRule = frame._79;
            loadBalancerForClients = frame._80;
            clientsKey = frame._81;
            isClientResult = frame._83 ? 1 : 0;
            nextClientCheck = frame._84;
            invokeResult = frame._85;
            endpointPath = frame._86;
            endpointRequest = frame._87;
            endpointAction = frame._88;
            nextClient = frame._89;
            nextClientObject = frame._90;
            isResponse = frame._92 ? 1 : 0;
            responseCheck = frame._93;
            spareResult = frame._95;
            isFutureResult = frame._96 ? 1 : 0;
            futureCheck = frame._97;
            futureObject = frame._98;
            isFailoverEnabled = frame._100 ? 1 : 0;
            lbFailover = frame._101;
            failoverKeyName = frame._102;
            failoverRequest = frame._103;
            failoverResult = frame._104;
            failoverSourceRequest = frame._105;
            failoverEntity = frame._106;
            isFailoverRequest = frame._108 ? 1 : 0;
            failoverRequestCheck = frame._109;
            failoverRequestObject = frame._110;
            failoverRequestRaw = frame._112;
            isFailoverError = frame._114 ? 1 : 0;
            failoverErrorCheck = frame._115;
            pendingFailoverError = frame._116;
            pendingFailoverAny = frame._118;
            thrownFailoverError = frame._119;
            errorWrapper = frame._121;
            errorFromOutcome = frame._122;
            outcomeObject = frame._123;
            httpActionErrorList = frame._124;
            errorDataMap = frame._125;
            errorListKey = frame._126;
            listIndex = frame._127;
            listIndexCopy = frame._128;
            one = frame._129;
            attemptCopy = frame._131;
            increment = frame._132;
            pendingRetry = frame._135;
            pendingRetry2 = frame._137;
            finalErrorData = frame._138;

            resumeState = frame.state;
        }

        Object result = null;
        block1: {
            block2: {
                block3: {
                    block4: {
                        block5: {
                            block6: {
                                block7: {
                                    block8: {
                                        block9: {
                                            block10: {
                                                block11: {
                                                    block12: {
                                                        block13: {
                                                            block14: {
                                                                block15: {
                                                                    block16: {
                                                                        // loopState drives the attempt loop below. It is set
                                                                        // either by a resume case that maps a stored state
                                                                        // to the loop step that re-issues the suspended
                                                                        // call, or to 0 by the preparation code when the
                                                                        // loop is entered fresh.
                                                                        int loopState;
                                                                        block17: {
                                                                            block18: {
                                                                                block19: {
                                                                                    block20: {
                                                                                        block21: {
                                                                                            block22: {
                                                                                            block23: {
                                                                                            block24: {
                                                                                            block25: {
                                                                                            block26: {
                                                                                            block27: {
                                                                                            block28: {
                                                                                            block29: {
                                                                                            block30: {
                                                                                            block31: {
                                                                                            block32: {
                                                                                            block33: {
                                                                                            block34: {
                                                                                            // Jump to the point where execution was suspended
                                                                                            switch (resumeState) {
                                                                                            // Fresh call: build errorData with statusCode 500,
                                                                                            // an empty message and an empty httpActionErr array
                                                                                            // whose elements may be error or nil. This map
                                                                                            // gathers the errors of failed attempts and is
                                                                                            // handed to populateGenericLoadBalanceActionError
                                                                                            // when attempts run out.
                                                                                            case 0:
                                                                                                attemptIndex = 0;
                                                                                                errorData = new LoadBalanceActionErrorData(
                                                                                                        ___init.$type$LoadBalanceActionErrorData);
                                                                                                statusCodeKey = "statusCode";
                                                                                                statusCode = 500;
                                                                                                MapUtils.handleMapStore(errorData, statusCodeKey, statusCode);
                                                                                                messageKey = "message";
                                                                                                emptyMessage = "";
                                                                                                MapUtils.handleMapStore(errorData, messageKey, emptyMessage);
                                                                                                httpActionErrKey = "httpActionErr";
                                                                                                arrayLength = -1;
                                                                                                BType[] types = new BType[2];
                                                                                                types[0] = BTypes.typeError;
                                                                                                types[1] = BTypes.typeNull;
                                                                                                httpActionErrors = new ArrayValue(
                                                                                                        new BArrayType(new BUnionType(types), -1),
                                                                                                        arrayLength);
                                                                                                MapUtils.handleMapStore(errorData, httpActionErrKey,
                                                                                                        httpActionErrors);
                                                                                                // currentRequest starts as the caller's request and
                                                                                                // may be replaced by a repopulated multipart request
                                                                                                // or, after each failure, by the failover request.
                                                                                                failoverIndex = 0;
                                                                                                currentRequest = request;
                                                                                                // A new mime Entity becomes the default
                                                                                                // requestEntity; case 1 runs its __init, and the
                                                                                                // non-multipart path may later replace it with the
                                                                                                // request's own entity.
                                                                                                newEntity = new Entity((BObjectType) ballerina.mime.___init.$type$Entity);
                                                                                                entityInitTarget = newEntity;
                                                                                                nullEntity = null;
                                                                                            case 1:
                                                                                                // A yield during __init resumes at case 1 with
                                                                                                // entityInitTarget taken from the frame, so the call
                                                                                                // is re-issued on the same Entity object rather than
                                                                                                // on a new one.
                                                                                                resumeState = 1;
                                                                                                ((ObjectValue) entityInitTarget).call(strand, "__init",
                                                                                                        new Object[0]);
                                                                                                if (strand.isYielded()) {
                                                                                                    break block1;
                                                                                                }
                                                                                                requestEntity = newEntity;
                                                                                                lbRef = loadBalancer;
                                                                                                failoverKey = "failover";
                                                                                                // The failover field is read as a Boolean; a missing
                                                                                                // or non-boolean value fails the cast or the
                                                                                                // unboxing.
                                                                                                isFailover = ((Boolean) lbRef.get(failoverKey)).booleanValue()
                                                                                                        ? 1 : 0;
                                                                                            case 2:
                                                                                            case 3:
                                                                                                // Without failover the request preparation is
                                                                                                // skipped: break block19 lands on loopState = 0 and
                                                                                                // the attempt loop starts with the original request
                                                                                                // and the fresh Entity.
                                                                                                if (isFailover <= 0) {
                                                                                                    break block19;
                                                                                                }
                                                                                                multipartCandidate = currentRequest;
                                                                                            case 4:
                                                                                            case 5:
                                                                                                // State 5 is saved before asking isMultipartRequest,
                                                                                                // so case 5 on resume asks again with
                                                                                                // multipartCandidate restored.
                                                                                                resumeState = 5;
                                                                                                isMultipart = http_commons.isMultipartRequest(strand,
                                                                                                        multipartCandidate, true) ? 1 : 0;
                                                                                                if (strand.isYielded()) {
                                                                                                    break block1;
                                                                                                }
                                                                                            case 6:
                                                                                            case 7:
                                                                                                // Multipart requests go to populateMultipartRequest
                                                                                                // after the switch, where break block34 lands; other
                                                                                                // requests have their payload and entity read in
                                                                                                // place.
                                                                                                if (isMultipart > 0) {
                                                                                                    multipartSourceRequest = currentRequest;
                                                                                                    break block34;
                                                                                                }
                                                                                                binaryPayloadSource = currentRequest;
                                                                                            case 24:
                                                                                            case 25:
                                                                                                resumeState = 25;
                                                                                                // The payload returned by getBinaryPayload is kept
                                                                                                // only in a local and not used further in this
                                                                                                // method; the call is issued before getEntity.
                                                                                                pendingObject2 = binaryPayloadSource.call(strand,
                                                                                                        "getBinaryPayload", new Object[0]);
                                                                                                if (strand.isYielded()) {
                                                                                                    break block1;
                                                                                                }
                                                                                                entitySource = currentRequest;
                                                                                            case 26:
                                                                                            case 27:
                                                                                                resumeState = 27;
                                                                                                // getEntity may return an Entity, an error or
                                                                                                // something else; the next two type tests sort these
                                                                                                // three outcomes.
                                                                                                entityResult = entitySource.call(strand, "getEntity",
                                                                                                        new Object[0]);
                                                                                                if (strand.isYielded()) {
                                                                                                    break block1;
                                                                                                }
                                                                                                entityCandidate = entityResult;
                                                                                                isEntityResult = TypeChecker.checkIsType(entityCandidate,
                                                                                                        ballerina.mime.___init.$type$Entity) ? 1 : 0;
                                                                                            case 28:
                                                                                            case 29:
                                                                                                // An Entity becomes requestEntity, which is later
                                                                                                // passed to createFailoverRequest. The plain break
                                                                                                // leaves the switch and reaches break block21, which
                                                                                                // enters the attempt loop.
                                                                                                if (isEntityResult > 0) {
                                                                                                    entityObject = entityResult;
                                                                                                    entityAsObject = (ObjectValue) entityObject;
                                                                                                    selectedRequest = entityAsObject;
                                                                                                    requestEntity = selectedRequest;
                                                                                                    break;
                                                                                                }
                                                                                                errorCandidateObject = entityResult;
                                                                                                isErrorOutcome = TypeChecker.checkIsType(errorCandidateObject,
                                                                                                        BTypes.typeError) ? 1 : 0;
                                                                                            case 32:
                                                                                            case 33:
                                                                                                // An error from getEntity ends the whole call at
                                                                                                // once: it is stored as the result and break block2
                                                                                                // returns it before any client is tried.
                                                                                                if (isErrorOutcome > 0) {
                                                                                                    result = (ErrorValue) entityResult;
                                                                                                    break block2;
                                                                                                }
                                                                                                // Neither Entity nor error: requestEntity takes
                                                                                                // selectedRequest and the loop starts.
                                                                                                requestEntity = selectedRequest;
                                                                                                break;
                                                                                            // Resume entries before the loop: 8 and 9 re-run
                                                                                            // populateMultipartRequest, 10 and 11 test its
                                                                                            // result for Request, 14 and 15 test it for error,
                                                                                            // 12, 13 and 18 to 21 reach the currentRequest
                                                                                            // assignment, 22 and 23 go straight into the loop,
                                                                                            // and 16 or 17 rethrow the restored error.
                                                                                            case 8:
                                                                                                break block34;
                                                                                            case 9:
                                                                                                break block33;
                                                                                            case 10:
                                                                                                break block32;
                                                                                            case 11:
                                                                                                break block31;
                                                                                            case 12:
                                                                                                break block26;
                                                                                            case 13:
                                                                                                break block25;
                                                                                            case 14:
                                                                                                break block30;
                                                                                            case 15:
                                                                                                break block29;
                                                                                            case 16:
                                                                                            case 17:
                                                                                                throw thrownError;
                                                                                            case 18:
                                                                                            case 19:
                                                                                            case 20:
                                                                                                break block28;
                                                                                            case 21:
                                                                                                break block27;
                                                                                            case 22:
                                                                                                break block23;
                                                                                            case 23:
                                                                                                break block22;
                                                                                            // States 30, 31 and 36 to 39 set requestEntity from
                                                                                            // selectedRequest and enter the loop without
                                                                                            // repeating a call; 40 and 41 enter it directly; 34
                                                                                            // and 35 go to return result.
                                                                                            case 30:
                                                                                            case 31:
                                                                                                requestEntity = selectedRequest;
                                                                                                break;
                                                                                            case 34:
                                                                                            case 35:
                                                                                                break block2;
                                                                                            case 36:
                                                                                            case 37:
                                                                                            case 38:
                                                                                            case 39:
                                                                                                requestEntity = selectedRequest;
                                                                                                break;
                                                                                            case 40:
                                                                                            case 41:
                                                                                                break;
                                                                                            // 42 to 45 each land just before loopState = 0 and
                                                                                            // so enter the attempt loop at step 0.
                                                                                            case 42:
                                                                                                break block21;
                                                                                            case 43:
                                                                                                break block20;
                                                                                            case 44:
                                                                                                break block19;
                                                                                            case 45:
                                                                                                break block18;
                                                                                            case 46:
                                                                                                // Most states from 46 to 103 resume inside the
                                                                                                // attempt loop by choosing a loopState. The four
                                                                                                // states the loop stores map to the step that
                                                                                                // repeats their call: 47 to step 2 for the array
                                                                                                // length, 51 to step 6 for getNextClient, 55 to step
                                                                                                // 10 for invokeEndpoint and 73 to step 18 for
                                                                                                // createFailoverRequest.
                                                                                                loopState = 1;
                                                                                                break block17;
                                                                                            case 47:
                                                                                                loopState = 2;
                                                                                                break block17;
                                                                                            case 48:
                                                                                                loopState = 3;
                                                                                                break block17;
                                                                                            case 49:
                                                                                                loopState = 4;
                                                                                                break block17;
                                                                                            case 50:
                                                                                                loopState = 5;
                                                                                                break block17;
                                                                                            case 51:
                                                                                                loopState = 6;
                                                                                                break block17;
                                                                                            case 52:
                                                                                                loopState = 7;
                                                                                                break block17;
                                                                                            case 53:
                                                                                                loopState = 8;
                                                                                                break block17;
                                                                                            case 54:
                                                                                                loopState = 9;
                                                                                                break block17;
                                                                                            case 55:
                                                                                                loopState = 10;
                                                                                                break block17;
                                                                                            case 56:
                                                                                                loopState = 11;
                                                                                                break block17;
                                                                                            case 57:
                                                                                                loopState = 12;
                                                                                                break block17;
                                                                                            // Other numbers jump past the loop: 58, 59, 66, 67,
                                                                                            // 88, 89, 98 and 99 go to return result; 64 and 65
                                                                                            // re-run getInvalidTypeError; 104 and 105 re-run
                                                                                            // populateGenericLoadBalanceActionError; 106 to 111
                                                                                            // return.
                                                                                            case 58:
                                                                                                break block10;
                                                                                            case 59:
                                                                                                break block9;
                                                                                            case 60:
                                                                                            case 61:
                                                                                                loopState = 33;
                                                                                                break block17;
                                                                                            case 62:
                                                                                                loopState = 13;
                                                                                                break block17;
                                                                                            case 63:
                                                                                                loopState = 14;
                                                                                                break block17;
                                                                                            case 64:
                                                                                                break block14;
                                                                                            case 65:
                                                                                                break block13;
                                                                                            case 66:
                                                                                                break block12;
                                                                                            case 67:
                                                                                                break block11;
                                                                                            case 68:
                                                                                            case 69:
                                                                                                loopState = 31;
                                                                                                break block17;
                                                                                            case 70:
                                                                                                loopState = 15;
                                                                                                break block17;
                                                                                            case 71:
                                                                                                loopState = 16;
                                                                                                break block17;
                                                                                            case 72:
                                                                                                loopState = 17;
                                                                                                break block17;
                                                                                            case 73:
                                                                                                loopState = 18;
                                                                                                break block17;
                                                                                            case 74:
                                                                                                loopState = 19;
                                                                                                break block17;
                                                                                            case 75:
                                                                                                loopState = 20;
                                                                                                break block17;
                                                                                            case 76:
                                                                                                loopState = 21;
                                                                                                break block17;
                                                                                            case 77:
                                                                                                loopState = 22;
                                                                                                break block17;
                                                                                            case 78:
                                                                                                loopState = 23;
                                                                                                break block17;
                                                                                            case 79:
                                                                                                loopState = 24;
                                                                                                break block17;
                                                                                            case 80:
                                                                                            case 81:
                                                                                                // 80 and 81 rethrow the failover error restored from
                                                                                                // the frame.
                                                                                                throw thrownFailoverError;
                                                                                            case 82:
                                                                                            case 83:
                                                                                            case 84:
                                                                                                loopState = 25;
                                                                                                break block17;
                                                                                            case 85:
                                                                                                loopState = 26;
                                                                                                break block17;
                                                                                            case 86:
                                                                                                loopState = 27;
                                                                                                break block17;
                                                                                            case 87:
                                                                                                loopState = 28;
                                                                                                break block17;
                                                                                            case 88:
                                                                                                break block16;
                                                                                            case 89:
                                                                                                break block15;
                                                                                            case 90:
                                                                                            case 91:
                                                                                            case 92:
                                                                                                loopState = 29;
                                                                                                break block17;
                                                                                            case 93:
                                                                                                loopState = 30;
                                                                                                break block17;
                                                                                            case 94:
                                                                                                loopState = 31;
                                                                                                break block17;
                                                                                            case 95:
                                                                                                loopState = 32;
                                                                                                break block17;
                                                                                            case 96:
                                                                                                loopState = 33;
                                                                                                break block17;
                                                                                            case 97:
                                                                                                loopState = 34;
                                                                                                break block17;
                                                                                            case 98:
                                                                                                break block8;
                                                                                            case 99:
                                                                                                break block7;
                                                                                            case 100:
                                                                                            case 101:
                                                                                            case 102:
                                                                                                loopState = 35;
                                                                                                break block17;
                                                                                            case 103:
                                                                                                loopState = 36;
                                                                                                break block17;
                                                                                            case 104:
                                                                                                break block6;
                                                                                            case 105:
                                                                                                break block5;
                                                                                            case 106:
                                                                                                break block4;
                                                                                            case 107:
                                                                                                break block3;
                                                                                            case 108:
                                                                                            case 109:
                                                                                            case 110:
                                                                                                break block2;
                                                                                            case 111:
                                                                                                return result;
                                                                                            default:
                                                                                                break block1;
                                                                                            }
                                                                                            // Reached when the non-multipart path or a resume
                                                                                            // case leaves the switch with a plain break; break
                                                                                            // block21 skips the multipart handling and lands on
                                                                                            // loopState = 0.
                                                                                            break block21;
                                                                                            }
                                                                                            }
                                                                                            // Multipart path: populateMultipartRequest rebuilds
                                                                                            // the request; state 9 is stored first so a yield
                                                                                            // re-issues it with multipartSourceRequest restored.
                                                                                            resumeState = 9;
                                                                                            populateResult = http_commons.populateMultipartRequest(strand,
                                                                                                    multipartSourceRequest, true);
                                                                                            if (strand.isYielded()) {
                                                                                                break block1;
                                                                                            }
                                                                                            populatedObject = populateResult;
                                                                                            isRequestResult = TypeChecker.checkIsType(populatedObject,
                                                                                                    ___init.$type$Request) ? 1 : 0;
                                                                                            }
                                                                                            }
                                                                                            // A Request result becomes populatedRequest; break
                                                                                            // block26 lands on the assignment that makes it the
                                                                                            // current request.
                                                                                            if (isRequestResult > 0) {
                                                                                                requestCast = populateResult;
                                                                                                populatedRequestValue = (ObjectValue) requestCast;
                                                                                                populatedRequest = populatedRequestValue;
                                                                                                break block26;
                                                                                            }
                                                                                            errorCheckObject = populateResult;
                                                                                            isErrorResult = TypeChecker.checkIsType(errorCheckObject,
                                                                                                    BTypes.typeError) ? 1 : 0;
                                                                                            }
                                                                                            }
                                                                                            // Unlike an error from getEntity, which is returned,
                                                                                            // an error here is thrown; states 16 and 17 rethrow
                                                                                            // the same thrownError variable.
                                                                                            if (isErrorResult > 0) {
                                                                                                thrownError = (ErrorValue) populateResult;
                                                                                                throw thrownError;
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            break block24;
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            // From here on every attempt sends the repopulated
                                                                                            // multipart request.
                                                                                            currentRequest = populatedRequest;
                                                                                            }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                            // A fresh entry into the loop always starts at step
                                                                            // 0, which reads the client array.
                                                                            loopState = 0;
                                                                        }
                                                                        // Try the clients chosen by the load balancing rule until one succeeds
                                                                        attemptLoop: while (true) {
                                                                            // The loop is a small state machine: each step sets
                                                                            // the next loopState and continues, so a resume can
                                                                            // enter at any step. Pass-through steps such as 1, 3
                                                                            // and 5 only advance the counter. A plain break
                                                                            // leaves the switch into the failure-recording code
                                                                            // below, break block1 exits to the frame save, and
                                                                            // other labelled breaks leave the loop with a final
                                                                            // result.
                                                                            switch (loopState) {
                                                                                case 0:
                                                                                    // attemptCounter snapshots attemptIndex for the
                                                                                    // comparison in step 2.
                                                                                    attemptCounter = attemptIndex;
                                                                                    loadBalancerCopy = loadBalancer;
                                                                                    clientsArrayKey = "loadBalanceClientsArray";
                                                                                    // The client array is read again from the load
                                                                                    // balancer every round, so its current length is
                                                                                    // used each time.
                                                                                    clientsArray = (ArrayValue) loadBalancerCopy.get(clientsArrayKey);
                                                                                    loopState = 1;
                                                                                    continue;
                                                                                case 1:
                                                                                    loopState = 2;
                                                                                    continue;
                                                                                case 2:
                                                                                    // If the length call yields, state 47 maps back to
                                                                                    // step 2 on resume; if the strand was blocked on an
                                                                                    // external call, the length comes from
                                                                                    // strand.returnValue instead of a second call.
                                                                                    resumeState = 47;
                                                                                    if (strand.isBlockedOnExtern()) {
                                                                                        strand.blockedOnExtern = false;
                                                                                        clientsLength = TypeChecker.anyToInt(strand.returnValue);
                                                                                    } else {
                                                                                        clientsLength = array.length(strand, clientsArray, true);
                                                                                    }
                                                                                    if (!strand.isYielded()) {
                                                                                        clientCount = clientsLength;
                                                                                        // Worked example: with 3 clients, rounds with
                                                                                        // attemptCounter 0, 1 and 2 proceed; after the third
                                                                                        // recorded failure attemptCounter is 3,
                                                                                        // hasMoreClients is 0 and the loop ends. With an
                                                                                        // empty client array the first round already ends
                                                                                        // it.
                                                                                        hasMoreClients = attemptCounter >= clientCount ? 0 : 1;
                                                                                        loopState = 3;
                                                                                        continue;
                                                                                    }
                                                                                    break block1;
                                                                                case 3:
                                                                                    loopState = 4;
                                                                                    continue;
                                                                                case 4:
                                                                                    // Attempts exhausted: errorData, holding every
                                                                                    // recorded failure, is passed on, and break block6
                                                                                    // lands on the call to
                                                                                    // populateGenericLoadBalanceActionError.
                                                                                    if (hasMoreClients <= 0) {
                                                                                        finalErrorData = errorData;
                                                                                        break block6;
                                                                                    }
                                                                                    loadBalancerForRule = loadBalancer;
                                                                                    lbRuleKey = "lbRule";
                                                                                    // lbRule and the client array are fetched again for
                                                                                    // getNextClient; the rule object picks the next
                                                                                    // client, and this method only counts attempts.
                                                                                    lbRule = (ObjectValue) loadBalancerForRule.get(lbRuleKey);
                                                                                    loadBalancerForClients = loadBalancer;
                                                                                    clientsKey = "loadBalanceClientsArray";
                                                                                    clientsForRule = (ArrayValue) loadBalancerForClients.get(clientsKey);
                                                                                    loopState = 5;
                                                                                    continue;
                                                                                case 5:
                                                                                    loopState = 6;
                                                                                    continue;
                                                                                case 6:
                                                                                    // State 51 maps back to step 6, asking the rule
                                                                                    // again if getNextClient yields.
                                                                                    resumeState = 51;
                                                                                    nextClientResult = lbRule.call(strand, "getNextClient",
                                                                                            new Object[]{clientsForRule, true});
                                                                                    if (!strand.isYielded()) {
                                                                                        nextClientCheck = nextClientResult;
                                                                                        isClientResult = TypeChecker.checkIsType(nextClientCheck,
                                                                                                ___init.$type$Client) ? 1 : 0;
                                                                                        loopState = 7;
                                                                                        continue;
                                                                                    }
                                                                                    break block1;
                                                                                case 7:
                                                                                    loopState = 8;
                                                                                    continue;
                                                                                case 8:
                                                                                    // Anything other than a Client from the rule is cast
                                                                                    // to an error and returned at once through break
                                                                                    // block8, without being recorded and without trying
                                                                                    // another client.
                                                                                    if (isClientResult <= 0) {
                                                                                        result = (ErrorValue) nextClientResult;
                                                                                        break block8;
                                                                                    }
                                                                                    // The request sent is currentRequest, which after a
                                                                                    // failure is the failover request built in the
                                                                                    // previous round.
                                                                                    endpointPath = path;
                                                                                    endpointRequest = currentRequest;
                                                                                    endpointAction = requestAction;
                                                                                    nextClientObject = nextClientResult;
                                                                                    nextClient = (ObjectValue) nextClientObject;
                                                                                    loopState = 9;
                                                                                    continue;
                                                                                case 9:
                                                                                    loopState = 10;
                                                                                    continue;
                                                                                case 10:
                                                                                    // invokeEndpoint gets the path, the request, the
                                                                                    // operation and the chosen client; its last argument
                                                                                    // is null with the presence flag false. State 55
                                                                                    // maps back to step 10 on resume.
                                                                                    resumeState = 55;
                                                                                    invokeResult = http_commons.invokeEndpoint(strand, endpointPath, true,
                                                                                            endpointRequest, true, endpointAction, true, nextClient, true,
                                                                                            null, false);
                                                                                    if (!strand.isYielded()) {
                                                                                        responseCheck = invokeResult;
                                                                                        isResponse = TypeChecker.checkIsType(responseCheck,
                                                                                                ___init.$type$Response) ? 1 : 0;
                                                                                        loopState = 11;
                                                                                        continue;
                                                                                    }
                                                                                    break block1;
                                                                                case 11:
                                                                                    loopState = 12;
                                                                                    continue;
                                                                                case 12:
                                                                                    // A Response ends the call successfully: it is
                                                                                    // stored in result and break block10 leads to the
                                                                                    // return.
                                                                                    if (isResponse <= 0) {
                                                                                        futureObject = invokeResult;
                                                                                        futureCheck = futureObject;
                                                                                        // Not a Response: test whether the outcome is an
                                                                                        // HttpFuture before treating it as a failure.
                                                                                        isFutureResult = TypeChecker.checkIsType(futureCheck,
                                                                                                ___init.$type$HttpFuture) ? 1 : 0;
                                                                                        loopState = 13;
                                                                                        continue;
                                                                                    }
                                                                                    result = (ObjectValue) invokeResult;
                                                                                    break block10;
                                                                                case 13:
                                                                                    loopState = 14;
                                                                                    continue;
                                                                                case 14:
                                                                                    // Neither Response nor HttpFuture: the failover flag
                                                                                    // is read again from the load balancer to decide
                                                                                    // between returning and retrying.
                                                                                    if (isFutureResult <= 0) {
                                                                                        lbFailover = loadBalancer;
                                                                                        failoverKeyName = "failover";
                                                                                        isFailoverEnabled = ((Boolean) lbFailover.get(failoverKeyName))
                                                                                                .booleanValue() ? 1 : 0;
                                                                                        loopState = 15;
                                                                                        continue;
                                                                                    }
                                                                                    // An HttpFuture is not accepted here: break block14
                                                                                    // reaches getInvalidTypeError, whose value becomes
                                                                                    // the result.
                                                                                    break block14;
                                                                                case 15:
                                                                                    loopState = 16;
                                                                                    continue;
                                                                                case 16:
                                                                                    if (isFailoverEnabled <= 0) {
                                                                                        // Failover off: the outcome is cast to an error and
                                                                                        // returned as is, without going through the
                                                                                        // all-failed error; break attemptLoop leads to the
                                                                                        // return.
                                                                                        result = (ErrorValue) invokeResult;
                                                                                        break attemptLoop;
                                                                                    }
                                                                                    // Failover on: a new request is derived from the
                                                                                    // request just sent and requestEntity, and the next
                                                                                    // client receives what createFailoverRequest
                                                                                    // returns.
                                                                                    failoverSourceRequest = currentRequest;
                                                                                    failoverEntity = requestEntity;
                                                                                    loopState = 17;
                                                                                    continue;
                                                                                case 17:
                                                                                    loopState = 18;
                                                                                    continue;
                                                                                case 18:
                                                                                    // State 73 maps back to step 18 on resume.
                                                                                    resumeState = 73;
                                                                                    failoverResult = http_commons.createFailoverRequest(strand,
                                                                                            failoverSourceRequest, true, (ObjectValue) failoverEntity, true);
                                                                                    if (!strand.isYielded()) {
                                                                                        failoverRequestCheck = failoverResult;
                                                                                        isFailoverRequest = TypeChecker.checkIsType(failoverRequestCheck,
                                                                                                ___init.$type$Request) ? 1 : 0;
                                                                                        loopState = 19;
                                                                                        continue;
                                                                                    }
                                                                                    break block1;
                                                                                case 19:
                                                                                    loopState = 20;
                                                                                    continue;
                                                                                case 20:
                                                                                    // Not a Request: check for an error, which step 24
                                                                                    // throws rather than returns, ending all attempts.
                                                                                    if (isFailoverRequest <= 0) {
                                                                                        failoverErrorCheck = failoverResult;
                                                                                        isFailoverError = TypeChecker.checkIsType(failoverErrorCheck,
                                                                                                BTypes.typeError) ? 1 : 0;
                                                                                        loopState = 23;
                                                                                        continue;
                                                                                    }
                                                                                    // The new Request is kept in failoverRequest; steps
                                                                                    // 21 and 22 then leave the switch to record the
                                                                                    // failure.
                                                                                    failoverRequestRaw = failoverResult;
                                                                                    failoverRequestObject = (ObjectValue) failoverRequestRaw;
                                                                                    failoverRequest = failoverRequestObject;
                                                                                    loopState = 21;
                                                                                    continue;
                                                                                case 21:
                                                                                    loopState = 22;
                                                                                    continue;
                                                                                case 22:
                                                                                    // Plain break: it leaves the switch, not the loop,
                                                                                    // so the recording code below runs.
                                                                                    break;
                                                                                case 23:
                                                                                    loopState = 24;
                                                                                    continue;
                                                                                case 24:
                                                                                    // Neither Request nor error: steps 25 and 26 also
                                                                                    // reach the recording code, with failoverRequest
                                                                                    // left unchanged.
                                                                                    if (isFailoverError <= 0) {
                                                                                        loopState = 25;
                                                                                        continue;
                                                                                    }
                                                                                    // An error from createFailoverRequest is thrown,
                                                                                    // ending the attempts without building the
                                                                                    // all-failed error.
                                                                                    thrownFailoverError = (ErrorValue) failoverResult;
                                                                                    throw thrownFailoverError;
                                                                                case 25:
                                                                                    loopState = 26;
                                                                                    continue;
                                                                                case 26:
                                                                                    break;
                                                                                // After a failure is recorded, loopState 27 walks
                                                                                // through the pass-through steps to 36, which the
                                                                                // default case turns back into 0, starting the next
                                                                                // round with a fresh length check.
                                                                                case 27:
                                                                                    loopState = 28;
                                                                                    continue;
                                                                                case 28:
                                                                                    loopState = 29;
                                                                                    continue;
                                                                                case 29:
                                                                                    loopState = 30;
                                                                                    continue;
                                                                                case 30:
                                                                                    loopState = 31;
                                                                                    continue;
                                                                                case 31:
                                                                                    loopState = 32;
                                                                                    continue;
                                                                                case 32:
                                                                                    loopState = 33;
                                                                                    continue;
                                                                                case 33:
                                                                                    loopState = 34;
                                                                                    continue;
                                                                                case 34:
                                                                                    loopState = 35;
                                                                                    continue;
                                                                                case 35:
                                                                                    loopState = 36;
                                                                                    continue;
                                                                                default:
                                                                                    loopState = 0;
                                                                                    continue;
                                                                            }
                                                                            // Record the failed attempt and move on to the next client
                                                                            currentRequest = failoverRequest;
                                                                            outcomeObject = invokeResult;
                                                                            // The invoke outcome is cast to an error; at this
                                                                            // point it was neither a Response nor an HttpFuture.
                                                                            errorFromOutcome = (ErrorValue) outcomeObject;
                                                                            errorWrapper = errorFromOutcome;
                                                                            errorDataMap = errorData;
                                                                            errorListKey = "httpActionErr";
                                                                            // The list is taken from errorData under
                                                                            // httpActionErr, the key used when the empty array
                                                                            // was stored at setup.
                                                                            httpActionErrorList = (ArrayValue) errorDataMap.fillAndGet(errorListKey);
                                                                            listIndex = failoverIndex;
                                                                            // Worked example: after failures on two clients,
                                                                            // errors sit at slots 0 and 1 and both failoverIndex
                                                                            // and attemptIndex are 2; a third failure goes to
                                                                            // slot 2 and raises both to 3.
                                                                            Lists.add(httpActionErrorList, listIndex, errorWrapper);
                                                                            listIndexCopy = failoverIndex;
                                                                            one = 1;
                                                                            failoverIndex = listIndexCopy + one;
                                                                            attemptCopy = attemptIndex;
                                                                            increment = 1;
                                                                            attemptIndex = attemptCopy + increment;
                                                                            // 27 leads back to step 0 through the pass-through
                                                                            // steps and the default case.
                                                                            loopState = 27;
                                                                        }
                                                                    }
                                                                }
                                                                // Reached after break attemptLoop or a resume at 88
                                                                // or 89; it returns result.
                                                                break block2;
                                                            }
                                                        }
                                                        // HttpFuture outcome: result becomes the invalid
                                                        // type error from http_commons; state 65 repeats
                                                        // this call if it yields.
                                                        resumeState = 65;
                                                        result = http_commons.getInvalidTypeError(strand);
                                                        if (strand.isYielded()) {
                                                            break block1;
                                                        }
                                                    }
                                                }
                                                break block2;
                                            }
                                        }
                                        break block2;
                                    }
                                }
                                break block2;
                            }
                        }
                        // All clients tried: the gathered errors become one error value; state 105
                        // repeats this call if it yields.
                        resumeState = 105;
                        result = populateGenericLoadBalanceActionError(strand, finalErrorData, true);
                        if (strand.isYielded()) {
                            break block1;
                        }
                    }
                }
            }
            // Single return for every finished path.
            return result;
        }

        // Save the locals so execution can resume at the current state
        performLoadBalanceActionFrame frame = new performLoadBalanceActionFrame();
        // Reached only through break block1. Everything, including the loop counters and
        // errorData, is saved so a resume continues the same round.
        frame._0 = result;
        frame._1 = loadBalancer;
        frame._syn0 = loadBalancerProvided;
        frame._2 = path;
        frame._syn1 = pathProvided;
        frame._3 = request;
        frame._syn2 = requestProvided;
        frame._4 = requestAction;
        frame._syn3 = requestActionProvided;
        frame._5 = attemptIndex;
        frame._7 = errorData;
        frame._9 = statusCodeKey;
        frame._10 = statusCode;
        frame._11 = messageKey;
        frame._12 = emptyMessage;
        frame._13 = httpActionErrKey;
        frame._14 = httpActionErrors;
        frame._15 = arrayLength;
        frame._16 = failoverIndex;
        frame._18 = currentRequest;
        // Locals declared as Object are cast to ObjectValue to fit the frame; a null value passes
        // such a cast.
        frame._20 = (ObjectValue) requestEntity;
        frame._21 = (ObjectValue) newEntity;
        frame._23 = (ObjectValue) entityInitTarget;
        frame._24 = nullEntity;
        frame._26 = isFailover != 0;
        frame._27 = lbRef;
        frame._28 = failoverKey;
        frame._29 = multipartCandidate;
        frame._30 = isMultipart != 0;
        frame._31 = populatedRequest;
        frame._32 = populateResult;
        frame._33 = multipartSourceRequest;
        frame._35 = isRequestResult != 0;
        frame._36 = populatedObject;
        frame._37 = populatedRequestValue;
        frame._39 = requestCast;
        frame._41 = isErrorResult != 0;
        frame._42 = errorCheckObject;
        frame._43 = errorCandidate;
        frame._45 = pendingObject;
        frame._46 = thrownError;
        frame._48 = pendingObject2;
        frame._49 = binaryPayloadSource;
        frame._51 = selectedRequest;
        frame._52 = entityResult;
        frame._53 = entitySource;
        frame._55 = isEntityResult != 0;
        frame._56 = entityCandidate;
        frame._57 = entityAsObject;
        frame._59 = entityObject;
        frame._61 = isErrorOutcome != 0;
        frame._62 = errorCandidateObject;
        frame._63 = pendingErrorValue;
        frame._65 = pendingAny;
        frame._68 = attemptCounter;
        frame._69 = clientCount;
        frame._70 = clientsArray;
        frame._71 = loadBalancerCopy;
        frame._72 = clientsArrayKey;
        frame._73 = clientsLength;
        frame._74 = hasMoreClients != 0;
        frame._75 = nextClientResult;
        frame._76 = lbRule;
        frame._77 = loadBalancerForRule;
        frame._78 = lbRuleKey;
        frame._79 = clientsForRule;
        frame._80 = loadBalancerForClients;
        frame._81 = clientsKey;
        frame._83 = isClientResult != 0;
        frame._84 = nextClientCheck;
        frame._85 = invokeResult;
        frame._86 = endpointPath;
        frame._87 = endpointRequest;
        frame._88 = endpointAction;
        frame._89 = nextClient;
        frame._90 = nextClientObject;
        frame._92 = isResponse != 0;
        frame._93 = responseCheck;
        frame._95 = spareResult;
        frame._96 = isFutureResult != 0;
        frame._97 = futureCheck;
        frame._98 = futureObject;
        frame._100 = isFailoverEnabled != 0;
        frame._101 = lbFailover;
        frame._102 = failoverKeyName;
        frame._103 = failoverRequest;
        frame._104 = failoverResult;
        frame._105 = failoverSourceRequest;
        frame._106 = (ObjectValue) failoverEntity;
        frame._108 = isFailoverRequest != 0;
        frame._109 = failoverRequestCheck;
        frame._110 = failoverRequestObject;
        frame._112 = failoverRequestRaw;
        frame._114 = isFailoverError != 0;
        frame._115 = failoverErrorCheck;
        frame._116 = pendingFailoverError;
        frame._118 = pendingFailoverAny;
        frame._119 = thrownFailoverError;
        frame._121 = errorWrapper;
        frame._122 = errorFromOutcome;
        frame._123 = outcomeObject;
        frame._124 = httpActionErrorList;
        frame._125 = errorDataMap;
        frame._126 = errorListKey;
        frame._127 = listIndex;
        frame._128 = listIndexCopy;
        frame._129 = one;
        frame._131 = attemptCopy;
        frame._132 = increment;
        frame._135 = pendingRetry;
        frame._137 = pendingRetry2;
        frame._138 = finalErrorData;
        frame.state = resumeState;
        // Same push order as the other methods, so this frame sits above any frame the suspended
        // callee left.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Builds the final error once every client has failed. It takes the last entry of
     * httpActionErr, which must be an error, reads its detail message and returns a new error
     * whose reason is the AllLoadBalanceEndpointsFailed type name and whose cloned, frozen detail
     * holds a combined message, statusCode 500 and the whole error list under httpActionError. A
     * nil last entry makes it throw an Unexpected nil error instead.
     */
    public static Object populateGenericLoadBalanceActionError(Strand strand, MapValue loadBalanceActionErrorData, boolean loadBalanceActionErrorDataProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long errorCount = 0;
        ArrayValue httpActionErrList = null;
        MapValue errorDataMap = null;
        String httpActionErrKey = null;
        long arrayLength = 0;
        Object lastError = null;
        ArrayValue errorListArray = null;
        MapValue lastErrorDataMap = null;
        String httpActionErrKey2 = null;
        long lastIndexBase = 0;
        long one = 0;
        long lastIndex = 0;
        ErrorValue lastErrorValue = null;
        int isErrorLast = 0;
        Object lastErrorObj = null;
        Object lastErrorCast = null;
        ErrorValue pendingError = null;
        String unexpectedNilMessage = null;
        Object detailsAnonObject = null;
        MapValue emptyDetail = null;
        Object anonFreezeResult = null;
        ErrorValue errorValue = null;
        String originalMessage = null;
        Object detailMessage = null;
        MapValue errorDetailMap = null;
        ErrorValue causeError = null;
        MapValue causeDetail = null;
        String messageKey = null;
        String combinedMessage = null;
        String messagePrefix = null;
        String originalMessageCopy = null;
        ErrorValue pendingErrorValue = null;
        String errorTypeName = null;
        Object errorTypeNameObj = null;
        String errorTypeLiteral = null;
        Object detailsClone = null;
        MapValue detailsCloned = null;
        Object detailsMapObj = null;
        MapValue detailMap = null;
        String messageKey2 = null;
        Object messageObj = null;
        String messageText2 = null;
        String statusCodeKey = null;
        Object statusCodeObj = null;
        long statusCode = 0;
        String httpActionErrorKey = null;
        Object httpActionErrorsObj = null;
        ArrayValue httpActionErrors = null;
        MapValue errorDataCopy = null;
        String httpActionErrKey3 = null;
        Object clonedObj = null;
        Object frozenObj = null;
        int resumeState = 0;

        // Restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Same pop-and-restore protocol as the other methods.
            populateGenericLoadBalanceActionErrorFrame frame = (populateGenericLoadBalanceActionErrorFrame) strand.frames[--strand.resumeIndex];
            loadBalanceActionErrorData = frame._1;
            loadBalanceActionErrorDataProvided = frame._syn0;
            errorCount = frame._2;
            httpActionErrList = frame._4;
            errorDataMap = frame._5;
            httpActionErrKey = frame._6;
            arrayLength = frame._7;
            lastError = frame._8;
            errorListArray = frame._9;
            lastErrorDataMap = frame._10;
            httpActionErrKey2 = frame._11;
            lastIndexBase = frame._12;
            one = frame._13;
            lastIndex = frame._14;
            lastErrorValue = frame._16;
            isErrorLast = frame._17 ? 1 : 0;
            lastErrorObj = frame._18;
            lastErrorCast = frame._20;
            pendingError = frame._21;
            unexpectedNilMessage = frame._23;
            detailsAnonObject = frame._24;
            emptyDetail = frame._25;
            anonFreezeResult = frame._26;
            errorValue = frame._27;
            originalMessage = frame._28;
            detailMessage = frame._30;
            errorDetailMap = frame._31;
            causeError = frame._32;
            causeDetail = frame._33;
            messageKey = frame._34;
            combinedMessage = frame._35;
            messagePrefix = frame._36;
            originalMessageCopy = frame._37;
            pendingErrorValue = frame._39;
            errorTypeName = frame._41;
            errorTypeNameObj = frame._42;
            errorTypeLiteral = frame._43;
            detailsClone = frame._44;
            detailsCloned = frame._45;
            detailsMapObj = frame._46;
            detailMap = frame._47;
            messageKey2 = frame._48;
            messageObj = frame._49;
            messageText2 = frame._50;
            statusCodeKey = frame._51;
            statusCodeObj = frame._52;
            statusCode = frame._53;
            httpActionErrorKey = frame._54;
            httpActionErrorsObj = frame._55;
            httpActionErrors = frame._56;
            errorDataCopy = frame._57;
            httpActionErrKey3 = frame._58;
            clonedObj = frame._59;
            frozenObj = frame._60;

            resumeState = frame.state;
        }

        // Result of this method; it stays null unless the final error is built.
        ErrorValue resultError = null;
        // As elsewhere, break block1 leads to the frame save and break block2 to the return; the
        // switch below picks the resume point.
        block1: {
            block2: {
                block3: {
                    block4: {
                        block5: {
                            block6: {
                                // Jump to the point where execution was suspended
                                switch (resumeState) {
                                    // Fresh call: the httpActionErr list is read from the given
                                    // map, then its length is taken.
                                    case 0:
                                        errorDataMap = loadBalanceActionErrorData;
                                        httpActionErrKey = "httpActionErr";
                                        httpActionErrList = (ArrayValue) errorDataMap.get(httpActionErrKey);
                                    case 1:
                                        resumeState = 1;
                                        // State 1 is stored before the length call; when the
                                        // strand was blocked on an external call, the length is
                                        // read from strand.returnValue instead.
                                        if (strand.isBlockedOnExtern()) {
                                            strand.blockedOnExtern = false;
                                            arrayLength = TypeChecker.anyToInt(strand.returnValue);
                                        } else {
                                            arrayLength = array.length(strand, httpActionErrList, true);
                                        }
                                        if (strand.isYielded()) {
                                            break block1;
                                        }
                                        errorCount = arrayLength;
                                        lastErrorDataMap = loadBalanceActionErrorData;
                                        httpActionErrKey2 = "httpActionErr";
                                        // The list is read again from the map before indexing.
                                        errorListArray = (ArrayValue) lastErrorDataMap.get(httpActionErrKey2);
                                        lastIndexBase = errorCount;
                                        one = 1;
                                        // The last recorded error sits at count minus one; with 3
                                        // errors the index is 2, and with no errors the index is
                                        // -1.
                                        lastIndex = lastIndexBase - one;
                                        lastError = errorListArray.getRefValue(lastIndex);
                                        lastErrorObj = lastError;
                                        // Elements are error or nil, so the last one is tested for
                                        // error before use.
                                        isErrorLast = TypeChecker.checkIsType(lastErrorObj, BTypes.typeError) ? 1 : 0;
                                    case 2:
                                    case 3:
                                        // Error case: it becomes the cause whose message is
                                        // reused, and the break leaves the switch for the detail
                                        // step.
                                        if (isErrorLast > 0) {
                                            lastErrorCast = lastError;
                                            lastErrorValue = (ErrorValue) lastErrorCast;
                                            causeError = lastErrorValue;
                                            break;
                                        }
                                        // Nil case: build an empty detail of type
                                        // $anonType$builtin$0, freeze it and throw an error with
                                        // reason Unexpected nil, so the caller gets an exception,
                                        // not a returned error.
                                        unexpectedNilMessage = "Unexpected nil";
                                        emptyDetail = new _anonType_builtin_0(
                                                ballerina.lang_annotations.___init.$type$$anonType$builtin$0);
                                        detailsAnonObject = emptyDetail;
                                    case 6:
                                    case 7:
                                        // State 7 is stored before freeze; on resume case 7
                                        // re-issues it, or takes the result from
                                        // strand.returnValue if the strand was blocked on an
                                        // external call.
                                        resumeState = 7;
                                        if (strand.isBlockedOnExtern()) {
                                            strand.blockedOnExtern = false;
                                            anonFreezeResult = strand.returnValue;
                                        } else {
                                            anonFreezeResult = built_in_methods.freeze(strand, detailsAnonObject, true);
                                        }
                                        if (strand.isYielded()) {
                                            break block1;
                                        }
                                        // The error is thrown by falling into the case 8 and 9
                                        // labels; those states also rethrow the restored
                                        // errorValue on resume.
                                        errorValue = new ErrorValue(BTypes.typeError, unexpectedNilMessage,
                                                anonFreezeResult);
                                    case 8:
                                    case 9:
                                        throw errorValue;
                                    // Resume map: 4, 5, 10 and 11 take the restored lastErrorValue
                                    // as cause; 12 and 13 go to the detail step; 14 and 15 to the
                                    // clone; 18 and 19 to the freeze; 16 to the return; 17 and 20
                                    // to 23 return resultError; any other value goes to the frame
                                    // save.
                                    case 4:
                                    case 5:
                                    case 10:
                                    case 11:
                                        causeError = lastErrorValue;
                                        break;
                                    case 12:
                                    case 13:
                                        break;
                                    case 14:
                                        break block6;
                                    case 15:
                                        break block5;
                                    case 16:
                                        break block2;
                                    case 17:
                                        return resultError;
                                    case 18:
                                        break block4;
                                    case 19:
                                        break block3;
                                    case 20:
                                    case 21:
                                    case 22:
                                    case 23:
                                        return resultError;
                                    default:
                                        break block1;
                                }
                                // State 13 is stored before error.detail so a yield reads the
                                // cause's detail again on resume.
                                resumeState = 13;
                                if (strand.isBlockedOnExtern()) {
                                    strand.blockedOnExtern = false;
                                    causeDetail = (MapValue) strand.returnValue;
                                } else {
                                    causeDetail = error.detail(strand, causeError, true);
                                }
                                if (strand.isYielded()) {
                                    break block1;
                                }
                                // The detail is cast to $anonType$builtin$0 and its message to a
                                // string; a detail without a string message fails these casts.
                                errorDetailMap = (MapValue) TypeChecker.checkCast(causeDetail,
                                        ballerina.lang_annotations.___init.$type$$anonType$builtin$0);
                                messageKey = "message";
                                detailMessage = errorDetailMap.get(messageKey);
                                originalMessage = (String) TypeChecker.checkCast(detailMessage, BTypes.typeString);
                                // Worked example: a last error whose message is Connection refused
                                // produces All the load balance endpoints failed. Last error was:
                                // Connection refused. Only the last error's message is quoted; the
                                // others stay reachable through httpActionError.
                                messagePrefix = "All the load balance endpoints failed. Last error was: ";
                                originalMessageCopy = originalMessage;
                                combinedMessage = messagePrefix.concat(originalMessageCopy);
                                // Same finite-type narrowing as for UnsupportedAction: a
                                // one-member set holding the literal, then a string cast.
                                errorTypeLiteral = "{ballerina/http}AllLoadBalanceEndpointsFailed";
                                Set set = new LinkedHashSet<>();
                                set.add("{ballerina/http}AllLoadBalanceEndpointsFailed");
                                errorTypeNameObj = TypeChecker.checkCast(errorTypeLiteral,
                                        new BFiniteType("$anonType$70", set));
                                errorTypeName = (String) TypeChecker.checkCast(errorTypeNameObj, BTypes.typeString);
                                // New Detail map with three entries: the combined message,
                                // statusCode 500, and the httpActionErr list from the input stored
                                // under the different key httpActionError.
                                detailMap = new Detail(___init.$type$Detail);
                                messageKey2 = "message";
                                messageText2 = combinedMessage;
                                messageObj = messageText2;
                                MapUtils.handleMapStore(detailMap, messageKey2, messageObj);
                                statusCodeKey = "statusCode";
                                statusCode = 500;
                                statusCodeObj = statusCode;
                                MapUtils.handleMapStore(detailMap, statusCodeKey, statusCodeObj);
                                httpActionErrorKey = "httpActionError";
                                errorDataCopy = loadBalanceActionErrorData;
                                httpActionErrKey3 = "httpActionErr";
                                // The list is stored as read from the map; the clone step below
                                // then works on the Detail map as a whole.
                                httpActionErrors = (ArrayValue) errorDataCopy.get(httpActionErrKey3);
                                httpActionErrorsObj = httpActionErrors;
                                MapUtils.handleMapStore(detailMap, httpActionErrorKey, httpActionErrorsObj);
                                detailsMapObj = detailMap;
                            }
                        }
                        // Clone, then freeze, as for UnsupportedAction; states 15 and 19 re-issue
                        // the matching call after a yield.
                        resumeState = 15;
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            clonedObj = strand.returnValue;
                        } else {
                            clonedObj = built_in_methods.clone(strand, detailsMapObj, true);
                        }
                        if (strand.isYielded()) {
                            break block1;
                        }
                        detailsCloned = (MapValue) clonedObj;
                        detailsClone = detailsCloned;
                    }
                }
                resumeState = 19;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    frozenObj = strand.returnValue;
                } else {
                    frozenObj = built_in_methods.freeze(strand, detailsClone, true);
                }
                if (strand.isYielded()) {
                    break block1;
                }
                // The error is returned, not thrown, so performLoadBalanceAction hands it back as
                // its result.
                ErrorValue allFailedError = new ErrorValue(___init.$type$AllLoadBalanceEndpointsFailedError,
                        errorTypeName, frozenObj);
                resultError = allFailedError;
            }
            return resultError;
        }

        // Save the locals so execution can resume at the current state
        populateGenericLoadBalanceActionErrorFrame frame = new populateGenericLoadBalanceActionErrorFrame();
        // Reached only through break block1; the saved state number tells the next entry which
        // call to repeat.
        frame._0 = resultError;
        frame._1 = loadBalanceActionErrorData;
        frame._syn0 = loadBalanceActionErrorDataProvided;
        frame._2 = errorCount;
        frame._4 = httpActionErrList;
        frame._5 = errorDataMap;
        frame._6 = httpActionErrKey;
        frame._7 = arrayLength;
        frame._8 = lastError;
        frame._9 = errorListArray;
        frame._10 = lastErrorDataMap;
        frame._11 = httpActionErrKey2;
        frame._12 = lastIndexBase;
        frame._13 = one;
        frame._14 = lastIndex;
        frame._16 = lastErrorValue;
        frame._17 = isErrorLast != 0;
        frame._18 = lastErrorObj;
        frame._20 = lastErrorCast;
        frame._21 = pendingError;
        frame._23 = unexpectedNilMessage;
        frame._24 = detailsAnonObject;
        frame._25 = emptyDetail;
        frame._26 = anonFreezeResult;
        frame._27 = errorValue;
        frame._28 = originalMessage;
        frame._30 = detailMessage;
        frame._31 = errorDetailMap;
        frame._32 = causeError;
        frame._33 = causeDetail;
        frame._34 = messageKey;
        frame._35 = combinedMessage;
        frame._36 = messagePrefix;
        frame._37 = originalMessageCopy;
        frame._39 = pendingErrorValue;
        frame._41 = errorTypeName;
        frame._42 = errorTypeNameObj;
        frame._43 = errorTypeLiteral;
        frame._44 = detailsClone;
        frame._45 = detailsCloned;
        frame._46 = detailsMapObj;
        frame._47 = detailMap;
        frame._48 = messageKey2;
        frame._49 = messageObj;
        frame._50 = messageText2;
        frame._51 = statusCodeKey;
        frame._52 = statusCodeObj;
        frame._53 = statusCode;
        frame._54 = httpActionErrorKey;
        frame._55 = httpActionErrorsObj;
        frame._56 = httpActionErrors;
        frame._57 = errorDataCopy;
        frame._58 = httpActionErrKey3;
        frame._59 = clonedObj;
        frame._60 = frozenObj;
        frame.state = resumeState;
        strand.frames[strand.resumeIndex++] = frame;
        return resultError;
    }

    /**
     * Derives one client's endpoint configuration: most settings are copied from the load balancer
     * configuration lbConfig, while secureSocket comes from the target map. On a fresh call it
     * builds and returns the map without touching strand.frames, since none of its steps can
     * yield.
     */
    public static MapValue createClientEPConfigFromLoalBalanceEPConfig(Strand strand, MapValue lbConfig, boolean lbConfigProvided, MapValue target, boolean targetProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;

        // Restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            createClientEPConfigFromLoalBalanceEPConfigFrame frame = (createClientEPConfigFromLoalBalanceEPConfigFrame) strand.frames[--strand.resumeIndex];
            lbConfig = frame._1;
            lbConfigProvided = frame._syn0;
            target = frame._2;
            targetProvided = frame._syn1;

            state = frame.state;
        }

        ClientEndpointConfig config = null;
        // State 0 builds the config and falls through to the shared break; states 1 to 5 return
        // config as it stands, which is null without state 0; any other state pushes a frame and
        // returns.
        switch (state) {
            case 0:
                ClientEndpointConfig clientEPConfig = new ClientEndpointConfig(___init.$type$ClientEndpointConfig);
                // The casts require http1Settings, http2Settings and cache to be maps and
                // httpVersion and forwarded to be strings; other fields are stored without a
                // check.
                MapUtils.handleMapStore(clientEPConfig, "http1Settings", (MapValue) lbConfig.get("http1Settings"));
                MapUtils.handleMapStore(clientEPConfig, "http2Settings", (MapValue) lbConfig.get("http2Settings"));
                MapUtils.handleMapStore(clientEPConfig, "circuitBreaker", lbConfig.get("circuitBreaker"));
                // timeoutInMillis goes through TypeChecker.anyToInt, so it is stored as an
                // integer.
                MapUtils.handleMapStore(clientEPConfig, "timeoutInMillis", TypeChecker.anyToInt(lbConfig.get("timeoutInMillis")));
                MapUtils.handleMapStore(clientEPConfig, "httpVersion", (String) lbConfig.get("httpVersion"));
                MapUtils.handleMapStore(clientEPConfig, "forwarded", (String) lbConfig.get("forwarded"));
                MapUtils.handleMapStore(clientEPConfig, "followRedirects", lbConfig.get("followRedirects"));
                MapUtils.handleMapStore(clientEPConfig, "retryConfig", lbConfig.get("retryConfig"));
                MapUtils.handleMapStore(clientEPConfig, "proxy", lbConfig.get("proxy"));
                MapUtils.handleMapStore(clientEPConfig, "poolConfig", lbConfig.get("poolConfig"));
                // secureSocket is the only field taken from the target rather than from lbConfig,
                // so each target can carry its own secureSocket value.
                MapUtils.handleMapStore(clientEPConfig, "secureSocket", target.get("secureSocket"));
                MapUtils.handleMapStore(clientEPConfig, "cache", (MapValue) lbConfig.get("cache"));
                MapUtils.handleMapStore(clientEPConfig, "compression", lbConfig.get("compression"));
                MapUtils.handleMapStore(clientEPConfig, "auth", lbConfig.get("auth"));
                config = clientEPConfig;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                // Save the locals so execution can resume at the current state
                createClientEPConfigFromLoalBalanceEPConfigFrame frame = new createClientEPConfigFromLoalBalanceEPConfigFrame();
                frame._0 = config;
                frame._1 = lbConfig;
                frame._syn0 = lbConfigProvided;
                frame._2 = target;
                frame._syn1 = targetProvided;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return config;
        }
        return config;
    }

    /**
     * Builds the load balancer's client array from the targets in the configuration. It walks
     * targets with an array iterator; for each record the iterator yields it reads the value map,
     * builds a config through createClientEPConfigFromLoalBalanceEPConfig, creates a Client
     * initialised with the target's url and appends it at the next index. Iteration stops as soon
     * as next returns something that is not an $anonType$1 value, and the filled array is
     * returned.
     */
    public static Object createLoadBalanceHttpClientArray(Strand strand, MapValue loadBalanceClientConfig, boolean loadBalanceClientConfigProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue client = null;
        ArrayValue clientArray = null;
        long initialSize = 0;
        long clientIndex = 0;
        ArrayValue targetsArray = null;
        MapValue configCopy = null;
        String targetsKey = null;
        ObjectValue targetsIterator = null;
        ArrayValue targetsArrayCopy = null;
        ObjectValue iteratorResult = null;
        Object currentTarget = null;
        ObjectValue iterator = null;
        ObjectValue iteratorCopy = null;
        Object nextResult = null;
        int isMapTarget = 0;
        Object targetMapObj = null;
        MapValue targetValueMap = null;
        MapValue targetMap = null;
        Object targetObj = null;
        String valueKey = null;
        ObjectValue iteratorForNext = null;
        ObjectValue iteratorNextArg = null;
        Object nextResult2 = null;
        MapValue clientEndpointConfig = null;
        MapValue configForEndpoint = null;
        MapValue targetForEndpoint = null;
        ObjectValue newClient = null;
        ObjectValue clientForInit = null;
        String urlValue = null;
        MapValue targetMapForUrl = null;
        String urlKey = null;
        MapValue endpointConfig = null;
        Object nullHolder = null;
        Object clientItem = null;
        ObjectValue clientItemObj = null;
        ArrayValue clientArrayCopy = null;
        long addIndex = 0;
        long nextIndex = 0;
        long one = 0;
        int resumeState = 0;

        // Restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            createLoadBalanceHttpClientArrayFrame frame = (createLoadBalanceHttpClientArrayFrame) strand.frames[--strand.resumeIndex];
            loadBalanceClientConfig = frame._1;
            loadBalanceClientConfigProvided = frame._syn0;
            client = frame._2;
            clientArray = frame._3;
            initialSize = frame._5;
            clientIndex = frame._6;
            targetsArray = frame._8;
            configCopy = frame._10;
            targetsKey = frame._11;
            targetsIterator = frame._12;
            targetsArrayCopy = frame._14;
            iteratorResult = frame._15;
            currentTarget = frame._16;
            iterator = frame._18;
            iteratorCopy = frame._19;
            nextResult = frame._20;
            isMapTarget = frame._21 ? 1 : 0;
            targetMapObj = frame._22;
            targetValueMap = frame._23;
            targetMap = frame._25;
            targetObj = frame._26;
            valueKey = frame._27;
            iteratorForNext = frame._29;
            iteratorNextArg = frame._30;
            nextResult2 = frame._31;
            clientEndpointConfig = frame._32;
            configForEndpoint = frame._33;
            targetForEndpoint = frame._34;
            newClient = frame._36;
            clientForInit = frame._38;
            urlValue = frame._39;
            targetMapForUrl = frame._40;
            urlKey = frame._41;
            endpointConfig = frame._42;
            nullHolder = frame._43;
            clientItem = frame._45;
            clientItemObj = frame._46;
            clientArrayCopy = frame._47;
            addIndex = frame._48;
            nextIndex = frame._49;
            one = frame._50;

            resumeState = frame.state;
        }

        ArrayValue resultArrayValue = null;
        block1: {
            block2: {
                int innerState;
                // Jump to the point where execution was suspended
                switch (resumeState) {
                    case 0:
                        initialSize = -1;
                        BType[] types = new BType[2];
                        types[0] = ___init.$type$Client;
                        types[1] = BTypes.typeNull;
                        // Elements are Client or nil; clientIndex is the next free slot.
                        clientArray = new ArrayValue(new BArrayType(new BUnionType(types), -1),
                                initialSize);
                        clientIndex = 0;
                        configCopy = loadBalanceClientConfig;
                        targetsKey = "targets";
                        targetsArray = (ArrayValue) configCopy.get(targetsKey);
                        targetsArrayCopy = targetsArray;
                    case 1:
                        resumeState = 1;
                        // State 1 re-issues the iterator call after a yield.
                        iteratorResult = array.iterator(strand, targetsArrayCopy, true);
                        if (strand.isYielded()) {
                            break block1;
                        }
                        // The iterator is checked against $anonType$2 before its next method is
                        // used; iterator and iteratorCopy are the same object, passed as receiver
                        // and as argument.
                        targetsIterator = (ObjectValue) TypeChecker.checkCast(iteratorResult,
                                ballerina.lang_array.___init.$type$$anonType$2);
                        iterator = targetsIterator;
                        iteratorCopy = targetsIterator;
                    case 2:
                    case 3:
                        resumeState = 3;
                        // First next call, made outside the loop; state 3 re-issues it on resume.
                        nextResult = iterator.call(strand, "next", new Object[]{iteratorCopy, true});
                        if (strand.isYielded()) {
                            break block1;
                        }
                        BType[] types1 = new BType[2];
                        types1[0] = ballerina.lang_array.___init.$type$$anonType$1;
                        types1[1] = BTypes.typeNull;
                        // currentTarget holds either the next $anonType$1 value or nil; the loop
                        // tests it at step 0.
                        currentTarget = TypeChecker.checkCast(nextResult, new BUnionType(types1));
                    case 4:
                    case 5:
                        // States 4 and 5 start the loop at step 0, and 6 to 15 resume at steps 1
                        // to 10; the stored states 9, 11 and 13 map to steps 4, 6 and 8, each of
                        // which repeats its call. 16 to 21 return resultArrayValue, and other
                        // values go to the frame save.
                        innerState = 0;
                        break;
                    case 6:
                        innerState = 1;
                        break;
                    case 7:
                        innerState = 2;
                        break;
                    case 8:
                        innerState = 3;
                        break;
                    case 9:
                        innerState = 4;
                        break;
                    case 10:
                        innerState = 5;
                        break;
                    case 11:
                        innerState = 6;
                        break;
                    case 12:
                        innerState = 7;
                        break;
                    case 13:
                        innerState = 8;
                        break;
                    case 14:
                        innerState = 9;
                        break;
                    case 15:
                        innerState = 10;
                        break;
                    case 16:
                        break block2;
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                        return resultArrayValue;
                    default:
                        break block1;
                }
                // Create a client for every target until the iterator is exhausted
                targetLoop: while (true) {
                    // Loop steps: 0 to 2 test the current target, 4 fetches the following one, 6
                    // builds the config, 8 initialises and stores the client, and 9 and 10 lead
                    // back to 0. A yield leaves the switch with a plain break and reaches break
                    // block1 below.
                    switch (innerState) {
                        case 0:
                            targetMapObj = currentTarget;
                            isMapTarget = TypeChecker.checkIsType(targetMapObj,
                                    ballerina.lang_array.___init.$type$$anonType$1) ? 1 : 0;
                            innerState = 1;
                            continue;
                        case 1:
                            innerState = 2;
                            continue;
                        case 2:
                            // End of iteration: when currentTarget is not an $anonType$1 value,
                            // the array built so far becomes the result.
                            if (isMapTarget <= 0) {
                                resultArrayValue = clientArray;
                                break targetLoop;
                            }
                            targetObj = currentTarget;
                            targetMap = (MapValue) targetObj;
                            valueKey = "value";
                            // The target map lives under the value key of the iterator's record;
                            // it is kept in targetValueMap for the config and url steps.
                            targetValueMap = (MapValue) targetMap.get(valueKey);
                            iteratorForNext = targetsIterator;
                            iteratorNextArg = targetsIterator;
                            innerState = 3;
                            continue;
                        case 3:
                            innerState = 4;
                            continue;
                        case 4:
                            resumeState = 9;
                            // The following target is fetched before this one's client is built,
                            // so currentTarget already holds the next record when the loop returns
                            // to step 0. State 9 maps to step 4.
                            nextResult2 = iteratorForNext.call(strand, "next", new Object[]{iteratorNextArg, true});
                            if (!strand.isYielded()) {
                                BType[] types2 = new BType[2];
                                types2[0] = ballerina.lang_array.___init.$type$$anonType$1;
                                types2[1] = BTypes.typeNull;
                                currentTarget = TypeChecker.checkCast(nextResult2, new BUnionType(types2));
                                configForEndpoint = loadBalanceClientConfig;
                                targetForEndpoint = targetValueMap;
                                innerState = 5;
                                continue;
                            }
                            // Yield: leave the switch; break block1 after it saves the frame.
                            break;
                        case 5:
                            innerState = 6;
                            continue;
                        case 6:
                            resumeState = 11;
                            // Config for this target; state 11 maps to step 6.
                            clientEndpointConfig = createClientEPConfigFromLoalBalanceEPConfig(strand, configForEndpoint,
                                    true, targetForEndpoint, true);
                            if (!strand.isYielded()) {
                                newClient = new Client((BObjectType) ___init.$type$Client);
                                clientForInit = newClient;
                                targetMapForUrl = targetValueMap;
                                urlKey = "url";
                                // url is read from the target map and must be a string.
                                urlValue = (String) targetMapForUrl.get(urlKey);
                                endpointConfig = clientEndpointConfig;
                                nullHolder = null;
                                innerState = 7;
                                continue;
                            }
                            break;
                        case 7:
                            innerState = 8;
                            continue;
                        case 8:
                            resumeState = 13;
                            // The Client is initialised with url and the derived config; state 13
                            // maps to step 8, repeating __init on the same Client object restored
                            // from the frame.
                            clientForInit.call(strand, "__init", new Object[]{urlValue, true, endpointConfig, true});
                            if (!strand.isYielded()) {
                                client = newClient;
                                clientItemObj = client;
                                clientItem = clientItemObj;
                                clientArrayCopy = clientArray;
                                addIndex = clientIndex;
                                // Worked example: with two targets the clients land at slots 0 and
                                // 1 and clientIndex ends at 2. A client is appended only after
                                // __init returns without yielding.
                                Lists.add(clientArrayCopy, addIndex, clientItem);
                                nextIndex = clientIndex;
                                one = 1;
                                clientIndex = nextIndex + one;
                                innerState = 9;
                                continue;
                            }
                            break;
                        // 9 and 10 pass through to the default case, which returns to step 0 with
                        // the prefetched target.
                        case 9:
                            innerState = 10;
                            continue;
                        default:
                            innerState = 0;
                            continue;
                    }
                    // Only a yield inside the loop reaches here.
                    break block1;
                }
            }
            // Reached from break targetLoop or resume state 16.
            return resultArrayValue;
        }

        // Save the locals so execution can resume at the current state
        createLoadBalanceHttpClientArrayFrame frame = new createLoadBalanceHttpClientArrayFrame();
        // Reached only through break block1; the loop position is rebuilt on resume from the saved
        // state number, not from innerState.
        frame._0 = resultArrayValue;
        frame._1 = loadBalanceClientConfig;
        frame._syn0 = loadBalanceClientConfigProvided;
        frame._2 = client;
        frame._3 = clientArray;
        frame._5 = initialSize;
        frame._6 = clientIndex;
        frame._8 = targetsArray;
        frame._10 = configCopy;
        frame._11 = targetsKey;
        frame._12 = targetsIterator;
        frame._14 = targetsArrayCopy;
        frame._15 = iteratorResult;
        frame._16 = currentTarget;
        frame._18 = iterator;
        frame._19 = iteratorCopy;
        frame._20 = nextResult;
        frame._21 = isMapTarget != 0;
        frame._22 = targetMapObj;
        frame._23 = targetValueMap;
        frame._25 = targetMap;
        frame._26 = targetObj;
        frame._27 = valueKey;
        frame._29 = iteratorForNext;
        frame._30 = iteratorNextArg;
        frame._31 = nextResult2;
        frame._32 = clientEndpointConfig;
        frame._33 = configForEndpoint;
        frame._34 = targetForEndpoint;
        frame._36 = newClient;
        frame._38 = clientForInit;
        frame._39 = urlValue;
        frame._40 = targetMapForUrl;
        frame._41 = urlKey;
        frame._42 = endpointConfig;
        frame._43 = nullHolder;
        frame._45 = clientItem;
        frame._46 = clientItemObj;
        frame._47 = clientArrayCopy;
        frame._48 = addIndex;
        frame._49 = nextIndex;
        frame._50 = one;
        frame.state = resumeState;
        // Push order matches the other methods, so this frame is popped before any frame a
        // suspended callee left.
        strand.frames[strand.resumeIndex++] = frame;
        return resultArrayValue;
    }

}
