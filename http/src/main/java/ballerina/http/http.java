/*
 * Stores annotation data for three annotated members into the shared map ___init.$annotation_data,
 * keyed by "Type.member" strings, by calling each annotation function through an FPValue wrapper.
 * The init method is a resumable state machine: when a call yields the strand, its locals and
 * state are pushed onto strand.frames, and the next invocation pops them and re-enters the switch
 * at that step. The three static lambdas adapt the FPValue Object[] calling convention to the
 * per-module annotation functions.
 */
package ballerina.http;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BFunctionType;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;

public class http {
    /**
     * Returns void either way, so a yield is signalled only through the strand; after one, the
     * method must be called again with the same strand to finish the remaining stores.
     */
    public static void ballerina_http__init_1(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Checked on every entry, resumed ones included, before any frame is popped, so a
        // cancelled strand throws with its saved frame still on the stack.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object responseMap = null;
        FPValue<Object[], Object> getBinaryPayloadFn = null;
        MapValue getBinaryPayloadAnnotation = null;
        MapValue annotationsMap = null;
        String responseKey = null;
        Object basicAuthMap = null;
        FPValue<Object[], Object> basicAuthCanProcessFn = null;
        MapValue basicAuthAnnotation = null;
        MapValue basicAuthAnnotationsMap = null;
        String basicAuthKey = null;
        Object bearerAuthMap = null;
        FPValue<Object[], Object> bearerAuthCanProcessFn = null;
        MapValue bearerAuthAnnotation = null;
        MapValue bearerAuthAnnotationsMap = null;
        String bearerAuthKey = null;

        int state = 0;
        // resume from the frame saved when the strand yielded
        if (strand.resumeIndex > 0) {
            ballerina_http__init_1Frame frame =
                    (ballerina_http__init_1Frame) strand.frames[--strand.resumeIndex];
            responseMap = frame._1;
            getBinaryPayloadFn = frame._2;
            getBinaryPayloadAnnotation = frame._3;
            annotationsMap = frame._4;
            responseKey = frame._5;
            basicAuthMap = frame._6;
            basicAuthCanProcessFn = frame._7;
            basicAuthAnnotation = frame._8;
            basicAuthAnnotationsMap = frame._9;
            basicAuthKey = frame._10;
            bearerAuthMap = frame._11;
            bearerAuthCanProcessFn = frame._12;
            bearerAuthAnnotation = frame._13;
            bearerAuthAnnotationsMap = frame._14;
            bearerAuthKey = frame._15;
            state = frame.state;
        }

        // Cases fall through on purpose: a fresh call runs steps 0 through 5 in order and returns,
        // while a resumed call jumps to the saved state and continues. Cases 2 and 4 have no code
        // of their own and share the next step.
        switch (state) {
            case 0:
                // annotation data of Response.getBinaryPayload
                getBinaryPayloadFn = new FPValue<Object[], Object>(http::$annot_func$146$lambda$,
                        new BFunctionType(new BType[] {}, new BMapType(BTypes.typeAny)));
            case 1:
                // State is set before the call so a yield inside it saves 1; on resume case 0 is
                // skipped and the FPValue restored from the frame is applied again.
                state = 1;
                getBinaryPayloadAnnotation = (MapValue) getBinaryPayloadFn.apply(new Object[]{strand});
                // On a yield the result is not yet usable, so nothing is stored; break leaves the
                // switch and reaches the frame save.
                if (strand.isYielded()) {
                    break;
                }
                responseMap = getBinaryPayloadAnnotation;
                annotationsMap = ___init.$annotation_data;
                responseKey = "Response.getBinaryPayload";
                MapUtils.handleMapStore(annotationsMap, responseKey, responseMap);

                // annotation data of BasicAuthHandler.canProcess
                basicAuthCanProcessFn = new FPValue<Object[], Object>(http::$annot_func$148$lambda$,
                        new BFunctionType(new BType[] {}, new BMapType(BTypes.typeAny)));
            case 2:
            case 3:
                // Example: if the BasicAuthHandler call yields, state 3 is saved; the resumed call
                // enters case 3, so the Response entry already stored is not stored a second time.
                state = 3;
                basicAuthAnnotation = (MapValue) basicAuthCanProcessFn.apply(new Object[]{strand});
                if (strand.isYielded()) {
                    break;
                }
                basicAuthMap = basicAuthAnnotation;
                basicAuthAnnotationsMap = ___init.$annotation_data;
                basicAuthKey = "BasicAuthHandler.canProcess";
                MapUtils.handleMapStore(basicAuthAnnotationsMap, basicAuthKey, basicAuthMap);

                // annotation data of BearerAuthHandler.canProcess
                bearerAuthCanProcessFn = new FPValue<Object[], Object>(http::$annot_func$150$lambda$,
                        new BFunctionType(new BType[] {}, new BMapType(BTypes.typeAny)));
            case 4:
            case 5:
                state = 5;
                bearerAuthAnnotation = (MapValue) bearerAuthCanProcessFn.apply(new Object[]{strand});
                if (strand.isYielded()) {
                    break;
                }
                // Stored directly, without the map, key and value locals used by the two earlier
                // steps, so those frame slots stay null.
                MapUtils.handleMapStore(___init.$annotation_data, "BearerAuthHandler.canProcess", bearerAuthAnnotation);
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                // Reached by fall-through after the last store, or directly when resumed with a
                // state past the final step.
                return;
            default:
                break;
        }

        // save the frame so the strand can resume at the current state
        ballerina_http__init_1Frame frame = new ballerina_http__init_1Frame();
        // Slot 0 stays null because this method returns no value.
        frame._0 = null;
        frame._1 = responseMap;
        frame._2 = getBinaryPayloadFn;
        frame._3 = getBinaryPayloadAnnotation;
        frame._4 = annotationsMap;
        frame._5 = responseKey;
        frame._6 = basicAuthMap;
        frame._7 = basicAuthCanProcessFn;
        frame._8 = basicAuthAnnotation;
        frame._9 = basicAuthAnnotationsMap;
        frame._10 = basicAuthKey;
        frame._11 = bearerAuthMap;
        frame._12 = bearerAuthCanProcessFn;
        frame._13 = bearerAuthAnnotation;
        frame._14 = bearerAuthAnnotationsMap;
        frame._15 = bearerAuthKey;
        frame.state = state;
        // Pushes and advances resumeIndex so the pop at the top of the next call finds this frame.
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Each lambda reads the strand as the only argument in args[0], matching the empty parameter
     * list in its BFunctionType plus the strand passed by apply.
     */
    public static Object $annot_func$146$lambda$(Object[] args) {
        return http_response.$annot_func$146((Strand) args[0]);
    }

    public static Object $annot_func$148$lambda$(Object[] args) {
        return auth_basic_auth_handler.$annot_func$148((Strand) args[0]);
    }

    public static Object $annot_func$150$lambda$(Object[] args) {
        return auth_bearer_auth_handler.$annot_func$150((Strand) args[0]);
    }
}
