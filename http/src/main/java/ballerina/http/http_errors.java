/*
 * Builds the {ballerina/http}GenericClientError error value: a Detail map is filled with the given
 * message and cause, cloned, the clone frozen, and the frozen copy becomes the error's detail
 * beside a fixed reason string. Like the other strand functions it is a resumable state machine:
 * clone and freeze may yield or block on an extern call, in which case locals are saved to a
 * getGenericClientErrorFrame on strand.frames and the next call resumes at that step, taking a
 * finished extern result from strand.returnValue.
 */
package ballerina.http;

import ballerina.utils.built_in_methods;

import java.util.LinkedHashSet;
import java.util.Set;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BFiniteType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;

public class http_errors {

    /**
     * Returns null while the strand is yielded, since result is assigned only after freezing
     * completes; messageProvided and causeProvided are saved and restored but never read.
     */
    public static ErrorValue getGenericClientError(Strand strand, String message, boolean messageProvided, ErrorValue cause, boolean causeProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        ErrorValue errorValue = null;
        String reason = null;
        Object reasonValue = null;
        String reasonLiteral = null;
        Object clonedDetailRef = null;
        MapValue clonedDetail = null;
        Object detailRef = null;
        MapValue detail = null;
        String messageKey = null;
        Object messageValue = null;
        String messageString = null;
        String causeKey = null;
        Object causeValue = null;
        ErrorValue causeError = null;
        Object cloneResult = null;
        Object freezeResult = null;

        int state = 0;
        // resume from the frame saved when the strand yielded
        if (strand.resumeIndex > 0) {
            getGenericClientErrorFrame frame =
                    (getGenericClientErrorFrame) strand.frames[--strand.resumeIndex];
            message = frame._1;
            messageProvided = frame._syn0;
            cause = frame._2;
            causeProvided = frame._syn1;
            errorValue = frame._3;
            reason = frame._5;
            reasonValue = frame._6;
            reasonLiteral = frame._7;
            clonedDetailRef = frame._8;
            clonedDetail = frame._9;
            detailRef = frame._10;
            detail = frame._11;
            messageKey = frame._12;
            messageValue = frame._13;
            messageString = frame._14;
            causeKey = frame._15;
            causeValue = frame._16;
            causeError = frame._17;
            cloneResult = frame._18;
            freezeResult = frame._19;
            state = frame.state;
        }

        ErrorValue result = null;
        switch (state) {
            case 0: {
                // The reason is cast to a finite type whose only member is this same literal, then
                // to string; both casts succeed for this constant.
                reasonLiteral = "{ballerina/http}GenericClientError";

                Set<Object> set1 = new LinkedHashSet<>();
                set1.add("{ballerina/http}GenericClientError");
                reasonValue = TypeChecker.checkCast(reasonLiteral, new BFiniteType("$anonType$89", set1));
                reason = (String) TypeChecker.checkCast(reasonValue, BTypes.typeString);
                // Message and cause go in under fixed keys whatever their values, since nothing
                // here checks the Provided flags or nulls before storing.
                detail = new Detail(___init.$type$Detail);
                messageKey = "message";
                messageString = message;
                messageValue = messageString;
                MapUtils.handleMapStore(detail, messageKey, messageValue);
                causeKey = "cause";
                causeError = cause;
                causeValue = causeError;
                MapUtils.handleMapStore(detail, causeKey, causeValue);
                detailRef = detail;
            }
            case 1:
                // Setting state before the call means a yield inside clone saves 1 and resuming
                // re-enters at this step.
                state = 1;
                // After blocking on an extern call the clone has already finished and its value is
                // in strand.returnValue; clearing the flag keeps the freeze step from reading that
                // value as its own.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    cloneResult = strand.returnValue;
                } else {
                    cloneResult = built_in_methods.clone(strand, detailRef, true);
                }
                if (strand.isYielded()) {
                    break;
                }
                // The cast expects clone of the detail map to return a MapValue; any other result
                // throws ClassCastException here.
                clonedDetail = (MapValue) cloneResult;
                clonedDetailRef = clonedDetail;
            case 4:
            case 5:
                // Cases 4 and 5 both lead here; a yield during freeze saves state 5, so resuming
                // skips building and cloning the detail.
                state = 5;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    freezeResult = strand.returnValue;
                } else {
                    freezeResult = built_in_methods.freeze(strand, clonedDetailRef, true);
                }
                if (strand.isYielded()) {
                    break;
                }
                // The error carries the frozen clone as its detail, not the mutable detail map
                // built above.
                result = new ErrorValue(___init.$type$GenericClientError, reason, freezeResult);
            // These states have no step of their own and return result, which holds a value only
            // when reached by fall-through from the line above.
            case 2:
            case 3:
            case 6:
            case 7:
            case 8:
            case 9:
                return result;
            default:
                break;
        }

        // save the frame so the strand can resume at the current state
        getGenericClientErrorFrame frame = new getGenericClientErrorFrame();
        frame._0 = result;
        frame._1 = message;
        frame._syn0 = messageProvided;
        frame._2 = cause;
        frame._syn1 = causeProvided;
        frame._3 = errorValue;
        frame._5 = reason;
        frame._6 = reasonValue;
        frame._7 = reasonLiteral;
        frame._8 = clonedDetailRef;
        frame._9 = clonedDetail;
        frame._10 = detailRef;
        frame._11 = detail;
        frame._12 = messageKey;
        frame._13 = messageValue;
        frame._14 = messageString;
        frame._15 = causeKey;
        frame._16 = causeValue;
        frame._17 = causeError;
        frame._18 = cloneResult;
        frame._19 = freezeResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // Example: if freeze yields, state 5 is saved and null is returned; the next call pops the
        // frame, enters case 5, takes or recomputes the freeze result and returns the built error.
        return result;
    }
}
