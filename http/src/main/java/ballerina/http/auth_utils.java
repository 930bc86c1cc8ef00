/*
 * Two authentication helpers. One picks the resource's auth setting out of a filter context; the
 * other builds an AuthenticationError from a message and an optional cause. Both use the package's
 * resumable-frame pattern: locals and a state number go onto strand.frames when a call yields, and
 * the next call on the strand restores them.
 */
package ballerina.http;

import ballerina.utils.built_in_methods;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class auth_utils {

    /**
     * Returns the InboundAuthHandler[] or InboundAuthHandler[][] that the resource's auth settings
     * name. Without handlers it returns the settings' enabled flag, which is true when not set.
     */
    public static Object getAuthHandlers(Strand strand, ObjectValue context, boolean contextProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue resourceAuth = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            getAuthHandlersFrame frame = (getAuthHandlersFrame) strand.frames[--strand.resumeIndex];
            context = frame._1;
            contextProvided = frame._syn0;
            resourceAuth = frame._2;
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
                // resourceAuth may be absent, so each test below checks it before reading a key.
                resourceAuth = (MapValue) context.get("resourceAuth");
                result = true;
                // authHandlers wins over enabled. For example, {authHandlers: [h], enabled: false}
                // gives [h], and {enabled: false} gives false. No resourceAuth, or one with
                // neither key, gives true.
                if (resourceAuth != null && resourceAuth.get("authHandlers") != null) {
                    result = resourceAuth.get("authHandlers");
                } else if (resourceAuth != null && resourceAuth.get("enabled") != null) {
                    result = resourceAuth.get("enabled");
                }
            // No step can yield, so the frame code after the switch runs only for a state other
            // than 0 or 1.
            case 1:
                return result;
            default:
                break;
        }
        getAuthHandlersFrame frame = new getAuthHandlersFrame();
        frame._0 = result;
        frame._1 = context;
        frame._syn0 = contextProvided;
        frame._2 = resourceAuth;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Builds an AuthenticationError whose frozen detail holds the message, and the cause when one
     * is given.
     */
    public static ErrorValue prepareAuthenticationError(Strand strand, String message, boolean messageProvided,
            ErrorValue err, boolean errProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue detail = null;
        Object clonedDetail = null;
        Object frozenDetail = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            prepareAuthenticationErrorFrame frame = (prepareAuthenticationErrorFrame) strand.frames[--strand.resumeIndex];
            message = frame._1;
            messageProvided = frame._syn0;
            err = frame._2;
            errProvided = frame._syn1;
            detail = frame._3;
            clonedDetail = frame._4;
            frozenDetail = frame._5;
            state = frame.state;
        }
        ErrorValue result = null;
        switch (state) {
            case 0:
                detail = new Detail(___init.$type$Detail);
                MapUtils.handleMapStore(detail, "message", message);
                // The test is on the provided flag, not on err itself.
                if (errProvided) {
                    MapUtils.handleMapStore(detail, "cause", err);
                }
            case 1:
                state = 1;
                // When isBlockedOnExtern is set, the result of the earlier clone call is read from
                // strand.returnValue and the flag cleared, instead of calling clone a second time.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    clonedDetail = strand.returnValue;
                } else {
                    clonedDetail = built_in_methods.clone(strand, detail, true);
                }
                if (strand.isYielded()) {
                    break;
                }
            case 2:
            case 3:
                state = 3;
                // The same hand-off is used for freeze, which is applied to the cloned detail.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    frozenDetail = strand.returnValue;
                } else {
                    frozenDetail = built_in_methods.freeze(strand, clonedDetail, true);
                }
                if (strand.isYielded()) {
                    break;
                }
                // The error takes the AuthenticationError type, the fixed reason string and the
                // frozen detail, so clone and freeze must both finish first.
                result = new ErrorValue(___init.$type$AuthenticationError, "{ballerina/http}AuthenticationFailed",
                        frozenDetail);
            case 4:
            case 5:
                return result;
            default:
                break;
        }
        // Reached only after a yield or for an unknown state; result is still null here.
        prepareAuthenticationErrorFrame frame = new prepareAuthenticationErrorFrame();
        frame._0 = result;
        frame._1 = message;
        frame._syn0 = messageProvided;
        frame._2 = err;
        frame._syn1 = errProvided;
        frame._3 = detail;
        frame._4 = clonedDetail;
        frame._5 = frozenDetail;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
}
