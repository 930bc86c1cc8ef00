/*
 * Decides how an outbound HTTP client handles auth. Each public method reads the "auth" entry of a
 * config map and tests it against ___init.$type$OutboundAuthConfig. If the test passes, the method
 * delegates to an HttpSecureClient or to the auth handler stored under "authHandler". If it fails,
 * it falls back to a plain client, an authentication error or a debug log. Every method is a
 * resumable state machine on a Strand: it restores its locals from a frame popped off
 * strand.frames, jumps by state to the call that yielded, and on a yield pushes a new frame before
 * returning. Frames are popped with a pre-decrement and pushed with a post-increment of
 * resumeIndex, so nested yields unwind last-in, first-out.
 */
package ballerina.http;

import ballerina.log.natives;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BFunctionType;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class http_secure_client {

    /**
     * If config's "auth" value passes the OutboundAuthConfig check, returns a new HttpSecureClient
     * after calling its __init with url and config. Otherwise it returns whatever
     * http_client.createClient gives for the same url and config. On a yield it returns whatever
     * result holds at that moment, and the saved frame lets the next call continue.
     */
    public static Object createHttpSecureClient(Strand strand, String url, boolean urlIsSet, MapValue config,
                                          boolean configIsSet) {
        // Channel details are reset to an empty array first, and cancellation is tested next, so a
        // cancelled strand throws before config is read.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue clientObj = null;
        int hasAuth = 0;
        Object auth = null;
        MapValue authSource = null;
        String authKey = null;
        ObjectValue httpSecureClient = null;
        ObjectValue initTarget = null;
        String initUrl = null;
        MapValue initConfig = null;
        Object initResult = null;
        String clientUrl = null;
        MapValue clientConfig = null;
        int state = 0;
        // A positive resumeIndex means an earlier call on this strand yielded. The top frame is
        // popped and every local, the IsSet flags and state are restored from it. hasAuth is
        // stored as a boolean in the frame and turned back into 1 or 0 here.
        if (strand.resumeIndex > 0) {
            createHttpSecureClientFrame frame = (createHttpSecureClientFrame) strand.frames[--strand.resumeIndex];
            url = frame._1;
            urlIsSet = frame._syn0;
            config = frame._2;
            configIsSet = frame._syn1;
            clientObj = frame._3;
            hasAuth = frame._4 ? 1 : 0;
            auth = frame._5;
            authSource = frame._6;
            authKey = frame._7;
            httpSecureClient = frame._8;
            initTarget = frame._10;
            initUrl = frame._11;
            initConfig = frame._12;
            initResult = frame._13;
            clientUrl = frame._16;
            clientConfig = frame._17;
            state = frame.state;
        }
        Object result = null;
        // A resumed strand re-enters the call that yielded, as recorded in the saved state.
        toSuspend: {
            toReturn: {
                toInit: {
                    toCreate: {
                        // State 0 does the auth lookup and 1 only picks the branch. States 2–3
                        // re-enter the __init call and 8–9 the createClient call. The listed
                        // states 4–7 and 10–17 return result while it is still null. Any other
                        // value goes straight to saving a frame.
                        switch (state) {
                            case 0:
                                authSource = config;
                                authKey = "auth";
                                auth = authSource.get(authKey);
                                hasAuth = TypeChecker.checkIsType(auth, ___init.$type$OutboundAuthConfig) ? 1 : 0;
                                // fall through
                            case 1:
                                if (hasAuth > 0) {
                                    // The object is built here but becomes the result only after
                                    // its __init call below returns without yielding.
                                    httpSecureClient = new HttpSecureClient((BObjectType) ___init.$type$HttpSecureClient);
                                    initTarget = httpSecureClient;
                                    initUrl = url;
                                    initConfig = config;
                                    initResult = null;
                                    break toInit;
                                }
                                clientUrl = url;
                                clientConfig = config;
                                break toCreate;
                            case 2:
                            case 3:
                                break toInit;
                            case 8:
                            case 9:
                                break toCreate;
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                                break toReturn;
                            default:
                                break toSuspend;
                        }
                    }
                    // Without an auth config a plain client is created.
                    state = 9;
                    result = http_client.createClient(strand, clientUrl, true, clientConfig, true);
                    if (strand.isYielded()) {
                        break toSuspend;
                    }
                    break toReturn;
                }
                // Example of a resume: if __init yields, its own frame is pushed first and this
                // method's frame (state 3) on top. The next call pops this frame, case 3 jumps
                // here, and calling __init again leaves the callee's frame at the top of the
                // stack.
                state = 3;
                initTarget.call(strand, "__init", new Object[] {initUrl, true, initConfig, true});
                if (strand.isYielded()) {
                    break toSuspend;
                }
                // The value returned by __init is not kept; on this path the method returns the
                // client object itself.
                result = httpSecureClient;
            }
            return result;
        }
        // Reached only after a yield or on an unlisted state. Every local and the current state
        // are copied into a new frame pushed at resumeIndex.
        createHttpSecureClientFrame frame = new createHttpSecureClientFrame();
        frame._0 = result;
        frame._1 = url;
        frame._syn0 = urlIsSet;
        frame._2 = config;
        frame._syn1 = configIsSet;
        frame._3 = clientObj;
        frame._4 = hasAuth != 0;
        frame._5 = auth;
        frame._6 = authSource;
        frame._7 = authKey;
        frame._8 = httpSecureClient;
        frame._10 = initTarget;
        frame._11 = initUrl;
        frame._12 = initConfig;
        frame._13 = initResult;
        frame._16 = clientUrl;
        frame._17 = clientConfig;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * If config's "auth" value passes the OutboundAuthConfig check, passes req to the prepare
     * method of the object stored under "authHandler" and returns its result. Otherwise it returns
     * what auth_utils.prepareAuthenticationError gives for a fixed message.
     */
    public static Object prepareSecureRequest(Strand strand, ObjectValue req, boolean reqIsSet, MapValue config,
                                        boolean configIsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object auth = null;
        MapValue authSource = null;
        String authKey = null;
        int hasAuth = 0;
        Object authToCheck = null;
        ObjectValue authHandler = null;
        MapValue authConfig = null;
        Object authValue = null;
        String handlerKey = null;
        ObjectValue prepareTarget = null;
        ObjectValue prepareReq = null;
        String errorMsg = null;
        int state = 0;
        // Same restore step as in createHttpSecureClient: the top frame is popped and all locals,
        // including hasAuth as 1 or 0, are taken back from it.
        if (strand.resumeIndex > 0) {
            prepareSecureRequestFrame frame = (prepareSecureRequestFrame) strand.frames[--strand.resumeIndex];
            req = frame._1;
            reqIsSet = frame._syn0;
            config = frame._2;
            configIsSet = frame._syn1;
            auth = frame._3;
            authSource = frame._5;
            authKey = frame._6;
            hasAuth = frame._7 ? 1 : 0;
            authToCheck = frame._8;
            authHandler = frame._9;
            authConfig = frame._11;
            authValue = frame._12;
            handlerKey = frame._13;
            prepareTarget = frame._14;
            prepareReq = frame._15;
            errorMsg = frame._17;
            state = frame.state;
        }
        Object result = null;
        toSuspend: {
            toPrepare: {
                toError: {
                    switch (state) {
                        case 0:
                            authSource = config;
                            authKey = "auth";
                            auth = authSource.get(authKey);
                            authToCheck = auth;
                            hasAuth = TypeChecker.checkIsType(authToCheck, ___init.$type$OutboundAuthConfig) ? 1 : 0;
                            // fall through
                        case 1:
                            if (hasAuth > 0) {
                                authValue = auth;
                                // These casts require the passing auth value to be a MapValue and
                                // its "authHandler" entry an ObjectValue; any other class throws
                                // ClassCastException here.
                                authConfig = (MapValue) authValue;
                                handlerKey = "authHandler";
                                authHandler = (ObjectValue) authConfig.get(handlerKey);
                                prepareTarget = authHandler;
                                prepareReq = req;
                                break toPrepare;
                            }
                            errorMsg = "Failed to prepare the HTTP request since OutboundAuthConfig is not configured.";
                            break toError;
                        // States 2–3 re-enter the prepare call and 8–9 the error call. States 6–7
                        // rebuild the message and make the error call again. States 4–5 and 10–15
                        // return result while it is still null, and unlisted states save a frame.
                        case 2:
                        case 3:
                            break toPrepare;
                        case 6:
                        case 7:
                            errorMsg = "Failed to prepare the HTTP request since OutboundAuthConfig is not configured.";
                            break toError;
                        case 8:
                        case 9:
                            break toError;
                        case 4:
                        case 5:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                            return result;
                        default:
                            break toSuspend;
                    }
                }
                // State 9 lets a yield inside prepareAuthenticationError resume at case 9, which
                // comes back here with errorMsg restored from the frame.
                state = 9;
                result = auth_utils.prepareAuthenticationError(strand, errorMsg, true, null, false);
                if (strand.isYielded()) {
                    break toSuspend;
                }
                return result;
            }
            // As on the error path, state 3 brings a resumed strand back to this prepare call
            // through case 3.
            state = 3;
            result = prepareTarget.call(strand, "prepare", new Object[] {prepareReq, true});
            if (strand.isYielded()) {
                break toSuspend;
            }
            return result;
        }
        prepareSecureRequestFrame frame = new prepareSecureRequestFrame();
        frame._0 = result;
        frame._1 = req;
        frame._syn0 = reqIsSet;
        frame._2 = config;
        frame._syn1 = configIsSet;
        frame._3 = auth;
        frame._5 = authSource;
        frame._6 = authKey;
        frame._7 = hasAuth != 0;
        frame._8 = authToCheck;
        frame._9 = authHandler;
        frame._11 = authConfig;
        frame._12 = authValue;
        frame._13 = handlerKey;
        frame._14 = prepareTarget;
        frame._15 = prepareReq;
        frame._17 = errorMsg;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Returns the fixed message that doInspection logs when no auth config is present, using the
     * same resumable shape. State 0 returns the message, states 1–5 return null, and any other
     * state pushes a frame holding a null message.
     */
    public static String $lambda$11(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            $lambda$11Frame frame = ($lambda$11Frame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        String message = null;
        switch (state) {
            case 0:
                message = "Retry is not required for the given request after the inspection.";
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                {
                    $lambda$11Frame frame = new $lambda$11Frame();
                    frame._0 = message;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return message;
                }
        }
        return message;
    }

    /**
     * If config's "auth" value passes the OutboundAuthConfig check, passes req and res to the
     * inspect method of the "authHandler" object and returns its result. Otherwise it logs a debug
     * message through natives.printDebug and returns null.
     */
    public static Object doInspection(Strand strand, ObjectValue req, boolean reqIsSet, ObjectValue res,
                                    boolean resIsSet, MapValue config, boolean configIsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object auth = null;
        MapValue authSource = null;
        String authKey = null;
        int hasAuth = 0;
        Object authToCheck = null;
        ObjectValue authHandler = null;
        MapValue authConfig = null;
        Object authValue = null;
        String handlerKey = null;
        ObjectValue inspectTarget = null;
        ObjectValue inspectReq = null;
        ObjectValue inspectRes = null;
        FPValue debugMessage = null;
        Object logResult = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            doInspectionFrame frame = (doInspectionFrame) strand.frames[--strand.resumeIndex];
            req = frame._1;
            reqIsSet = frame._syn0;
            res = frame._2;
            resIsSet = frame._syn1;
            config = frame._3;
            configIsSet = frame._syn2;
            auth = frame._4;
            authSource = frame._6;
            authKey = frame._7;
            hasAuth = frame._8 ? 1 : 0;
            authToCheck = frame._9;
            authHandler = frame._10;
            authConfig = frame._12;
            authValue = frame._13;
            handlerKey = frame._14;
            inspectTarget = frame._15;
            inspectReq = frame._16;
            inspectRes = frame._17;
            debugMessage = frame._19;
            logResult = frame._20;
            state = frame.state;
        }
        Object result = null;
        toSuspend: {
            toInspect: {
                toLog: {
                    // States 2–3 re-enter inspect. States 6–7 rebuild the debug message and log it
                    // again, while 8–9 log with the message restored from the frame. States 4–5
                    // and 10–15 return null, and unlisted states save a frame.
                    switch (state) {
                        case 0:
                            authSource = config;
                            authKey = "auth";
                            auth = authSource.get(authKey);
                            authToCheck = auth;
                            hasAuth = TypeChecker.checkIsType(authToCheck, ___init.$type$OutboundAuthConfig) ? 1 : 0;
                            // fall through
                        case 1:
                            if (hasAuth > 0) {
                                authValue = auth;
                                authConfig = (MapValue) authValue;
                                handlerKey = "authHandler";
                                authHandler = (ObjectValue) authConfig.get(handlerKey);
                                inspectTarget = authHandler;
                                inspectReq = req;
                                inspectRes = res;
                                break toInspect;
                            }
                            break;
                        case 2:
                        case 3:
                            break toInspect;
                        case 6:
                        case 7:
                            break;
                        case 8:
                        case 9:
                            break toLog;
                        case 4:
                        case 5:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                            return result;
                        default:
                            break toSuspend;
                    }
                    // Without an auth config only a debug message is logged.
                    debugMessage = new FPValue(http_secure_client::$lambda$11$lambda$,
                            new BFunctionType(new BType[0], BTypes.typeString));
                    logResult = null;
                }
                state = 9;
                // When the strand is flagged as blocked on an external call, that flag is cleared
                // and printDebug is not called on this pass; otherwise printDebug runs now.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                } else {
                    natives.printDebug(strand, debugMessage, true);
                }
                if (strand.isYielded()) {
                    break toSuspend;
                }
                result = null;
                return result;
            }
            state = 3;
            result = inspectTarget.call(strand, "inspect", new Object[] {inspectReq, true, inspectRes, true});
            if (strand.isYielded()) {
                break toSuspend;
            }
            return result;
        }
        doInspectionFrame frame = new doInspectionFrame();
        frame._0 = result;
        frame._1 = req;
        frame._syn0 = reqIsSet;
        frame._2 = res;
        frame._syn1 = resIsSet;
        frame._3 = config;
        frame._syn2 = configIsSet;
        frame._4 = auth;
        frame._6 = authSource;
        frame._7 = authKey;
        frame._8 = hasAuth != 0;
        frame._9 = authToCheck;
        frame._10 = authHandler;
        frame._12 = authConfig;
        frame._13 = authValue;
        frame._14 = handlerKey;
        frame._15 = inspectTarget;
        frame._16 = inspectReq;
        frame._17 = inspectRes;
        frame._19 = debugMessage;
        frame._20 = logResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Adapter matching the Object[] calling form of the FPValue above: args[0] must be the Strand,
     * and the call is forwarded to $lambda$11.
     */
    public static Object $lambda$11$lambda$(Object[] args) {
        return $lambda$11((Strand) args[0]);
    }
}
