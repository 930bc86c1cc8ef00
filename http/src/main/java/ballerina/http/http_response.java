/*
 * Builds annotation maps for a Ballerina HTTP module as nine pairs of static methods that run on a
 * Strand. Each odd-numbered builder returns a new map<any> holding the tainted key set to true.
 * Its even-numbered partner wraps the odd one's lambda adapter in an FPValue, calls it, and stores
 * the returned map under "$returns$" in its own new map. Each builder first checks for
 * cancellation, then either starts at state 0 or restores its locals from the frame on top of
 * strand.frames. When the inner call yields, the even method pushes a frame and returns early, and
 * it must be invoked again with the same Strand to resume.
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
import org.belmezo.jvm.values.MapValueImpl;

/**
 * Holds only static methods. The one piece of state they share is the Strand passed in, whose
 * frames array and resumeIndex carry a suspended call's locals from one invocation to the next.
 */
public class http_response {

    /**
     * Adapts $annot_func$131 to the Object[] shape used when it is wrapped in an FPValue.
     * arguments[0] must be the Strand or the cast throws ClassCastException, and any further
     * elements are ignored.
     */
    public static Object $annot_func$131$lambda$(Object[] arguments) {
        return http_response.$annot_func$131(((Strand) arguments[0]));
    }

    /**
     * Returns a new map<any> whose only entry is the tainted key mapped to true. It follows the
     * same restore and save steps as its caller so both can share one Strand, but nothing in its
     * state-0 path is followed by a yield check.
     */
    public static MapValue $annot_func$131(Strand strand) {
        // Hands the strand an empty channel-details array before any other step.
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Cancellation is checked on entry, so a cancelled strand throws before any map is built
        // or any frame is popped.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // These locals match what a saved frame holds; state 0 means a fresh call with nothing to
        // restore.
        String key = null;
        Object storedValue = null;
        boolean flag = false;
        int state = 0;

        // Resume from the saved frame if the strand yielded earlier.
        if (strand.resumeIndex > 0) {
            // The pre-decrement pops the topmost frame and keeps resumeIndex equal to the number
            // of occupied slots. The frame there must be of this method's frame type, or the cast
            // throws ClassCastException.
            $annot_func$131Frame frame =
                    (($annot_func$131Frame) strand.frames[--strand.resumeIndex]);
            key = frame._2;
            storedValue = frame._3;
            flag = frame._4;
            state = frame.state;
        }
        MapValueImpl annotation = null;
        // State 0 builds the map, states 1 to 5 leave the switch and return the local map, and any
        // other value saves a frame.
        switch (state) {
            case 0:
                {
                    // A new map is created on each state-0 entry, so two calls never return the
                    // same instance.
                    annotation = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                    // Case 0 has no break, so it falls through to the empty 1–5 group, which then
                    // leaves the switch.
                    MapUtils.handleMapStore(annotation, "ballerina/lang.annotations:tainted", true);
                }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                {
                    // Copies the locals and the state into a new frame and stores it at
                    // resumeIndex. The post-increment moves the index past it: with resumeIndex at
                    // 2, the frame lands in slot 2 and the index becomes 3.
                    $annot_func$131Frame frame = new $annot_func$131Frame();
                    frame._0 = annotation;
                    frame._2 = key;
                    frame._3 = storedValue;
                    frame._4 = flag;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return annotation;
                }
        }
        // On the state-0 path this is the map holding tainted = true.
        return annotation;
    }

    /**
     * Builds a map whose "$returns$" entry is the map produced by $annot_func$131, called through
     * a function pointer. With no yield the result is a two-level map: the outer map has
     * "$returns$", and the inner map has the tainted key set to true. Because the inner call may
     * suspend, the method keeps its progress in state and can be re-entered with the same Strand.
     */
    public static MapValue $annot_func$130(Strand strand) {
        // Uses the same entry steps as the tainted builder: an empty channel list, then a
        // cancellation check that throws before any frame is touched.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        FPValue annotationFunction = null;
        MapValue returnsAnnotation = null;
        MapValueImpl annotation = null;
        int state = 0;

        // Resume from the saved frame if the strand yielded earlier.
        if (strand.resumeIndex > 0) {
            // All four working values are restored here, including the outer map, so a resumed run
            // stores into the map created before it suspended.
            $annot_func$130Frame frame =
                    (($annot_func$130Frame) strand.frames[--strand.resumeIndex]);
            annotation = (MapValueImpl) frame._0;
            key = frame._2;
            annotationFunction = frame._3;
            returnsAnnotation = frame._4;
            state = frame.state;
        }
        // State 0 sets up, state 1 makes the call, states 2 to 7 return at once, and any other
        // value falls to the frame save below.
        switch (state) {
            case 0:
                {
                    annotation = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                    key = "$returns$";
                    // The pointer's type declares no parameters and a map<any> result. The Strand
                    // travels as the single array element, which the lambda adapter casts back.
                    annotationFunction = new FPValue(http_response::$annot_func$131$lambda$, new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                }
            case 1:
                // State is set to 1 before calling, so a frame saved on a yield resumes at this
                // case and repeats only the call, not the setup.
                state = 1;
                // The result is cast to MapValue, which matches the declared return type of
                // $annot_func$131.
                returnsAnnotation = (MapValue) annotationFunction.apply(new Object[]{strand});
                // After a yield the result is not stored; break leaves the switch and reaches the
                // frame save with state 1.
                if (strand.isYielded()) {
                    break;
                }
                // Stores only after the call returned without yielding, then falls through to the
                // return.
                MapUtils.handleMapStore(annotation, key, returnsAnnotation);
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                // Later states return the map without calling again.
                return annotation;
            default:
                break;
        }
        // Reached after a yield or an unmatched state. This frame is pushed after any frame the
        // callee pushed. On resume, this method pops its own frame first and then calls apply,
        // which lets the callee pop the next one, so frames unwind in reverse order. For example,
        // starting from resumeIndex 0, if the callee had pushed one frame, this frame takes slot 1
        // and resumeIndex ends at 2.
        $annot_func$130Frame frame = new $annot_func$130Frame();
        frame._0 = annotation;
        frame._2 = key;
        frame._3 = annotationFunction;
        frame._4 = returnsAnnotation;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // While suspended, the returned map lacks the "$returns$" entry; it is complete only after
        // a resumed call gets past the store.
        return annotation;
    }

    /**
     * Function-pointer entry for $annot_func$133: it casts arguments[0] to Strand and passes on
     * the MapValue result as an Object.
     */
    public static Object $annot_func$133$lambda$(Object[] arguments) {
        return http_response.$annot_func$133(((Strand) arguments[0]));
    }

    /**
     * Tainted-map builder paired with $annot_func$132. A state-0 call gives a new map<any> with
     * the tainted key set to true.
     */
    public static MapValue $annot_func$133(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Throws the cancelled-future error at once, leaving the frames and resumeIndex unchanged.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        Object storedValue = null;
        boolean flag = false;
        int state = 0;

        // Resume from the saved frame if the strand yielded earlier.
        if (strand.resumeIndex > 0) {
            // Restores key, stored value, flag and state from the popped frame. A frame of another
            // type at the top throws ClassCastException.
            $annot_func$133Frame frame =
                    (($annot_func$133Frame) strand.frames[--strand.resumeIndex]);
            key = frame._2;
            storedValue = frame._3;
            flag = frame._4;
            state = frame.state;
        }
        MapValueImpl annotation = null;
        // Control falls from case 0 through the 1–5 group to the break, so the fresh map reaches
        // the final return.
        switch (state) {
            case 0:
                {
                    annotation = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                    MapUtils.handleMapStore(annotation, "ballerina/lang.annotations:tainted", true);
                }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                {
                    // Any state outside 0 to 5 saves the locals in a new frame at resumeIndex and
                    // returns the local map at once.
                    $annot_func$133Frame frame = new $annot_func$133Frame();
                    frame._0 = annotation;
                    frame._2 = key;
                    frame._3 = storedValue;
                    frame._4 = flag;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return annotation;
                }
        }
        return annotation;
    }

    /**
     * Wraps $annot_func$133 in a function pointer, calls it, and stores its map under "$returns$"
     * in a new outer map. If the call yields, it resumes at state 1.
     */
    public static MapValue $annot_func$132(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        FPValue annotationFunction = null;
        MapValue returnsAnnotation = null;
        MapValueImpl annotation = null;
        int state = 0;

        // Resume from the saved frame if the strand yielded earlier.
        if (strand.resumeIndex > 0) {
            // Pops the frame pushed by an earlier yield and restores the map, key, pointer and
            // last result along with state.
            $annot_func$132Frame frame =
                    (($annot_func$132Frame) strand.frames[--strand.resumeIndex]);
            annotation = (MapValueImpl) frame._0;
            key = frame._2;
            annotationFunction = frame._3;
            returnsAnnotation = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    annotation = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                    key = "$returns$";
                    // Points at the adapter for $annot_func$133, so the inner map comes from that
                    // builder.
                    annotationFunction = new FPValue(http_response::$annot_func$133$lambda$, new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                }
            case 1:
                // Saving state 1 here means a resumed call skips setup and repeats only the apply.
                state = 1;
                returnsAnnotation = (MapValue) annotationFunction.apply(new Object[]{strand});
                // On a yield, returnsAnnotation is left unstored and the switch exits to save the
                // frame.
                if (strand.isYielded()) {
                    break;
                }
                // Runs only once a call has completed on this strand.
                MapUtils.handleMapStore(annotation, key, returnsAnnotation);
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return annotation;
            default:
                break;
        }
        // Frame save: with resumeIndex at 0, the frame goes to slot 0 and the index becomes 1. The
        // next call with this Strand pops it and resumes at state 1.
        $annot_func$132Frame frame = new $annot_func$132Frame();
        frame._0 = annotation;
        frame._2 = key;
        frame._3 = annotationFunction;
        frame._4 = returnsAnnotation;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // Returns the outer map, still without its entry, while the call is suspended.
        return annotation;
    }

    /**
     * Adapter that lets $annot_func$135 be called through an FPValue.
     */
    public static Object $annot_func$135$lambda$(Object[] arguments) {
        return http_response.$annot_func$135(((Strand) arguments[0]));
    }

    /**
     * Tainted builder called by $annot_func$134 through its adapter. It returns a one-entry map on
     * a state-0 call.
     */
    public static MapValue $annot_func$135(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        Object storedValue = null;
        boolean flag = false;
        int state = 0;

        // Resume from the saved frame if the strand yielded earlier.
        if (strand.resumeIndex > 0) {
            // The frame type must match, or the cast throws ClassCastException.
            $annot_func$135Frame frame =
                    (($annot_func$135Frame) strand.frames[--strand.resumeIndex]);
            key = frame._2;
            storedValue = frame._3;
            flag = frame._4;
            state = frame.state;
        }
        MapValueImpl annotation = null;
        // Only state 0 writes anything; states 1 to 5 skip straight to the return.
        switch (state) {
            case 0:
                {
                    annotation = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                    // Writes true under the tainted key of the new map.
                    MapUtils.handleMapStore(annotation, "ballerina/lang.annotations:tainted", true);
                }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                {
                    // Saves the locals and state, then returns before the switch ends.
                    $annot_func$135Frame frame = new $annot_func$135Frame();
                    frame._0 = annotation;
                    frame._2 = key;
                    frame._3 = storedValue;
                    frame._4 = flag;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return annotation;
                }
        }
        return annotation;
    }

    /**
     * Has the same shape as $annot_func$130 but calls $annot_func$135, so the outer "$returns$"
     * entry is the map that builder returns.
     */
    public static MapValue $annot_func$134(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        FPValue annotationFunction = null;
        MapValue returnsAnnotation = null;
        MapValueImpl annotation = null;
        int state = 0;

        // Resume from the saved frame if the strand yielded earlier.
        if (strand.resumeIndex > 0) {
            // If the earlier call yielded, the frame restores state 1, so control goes straight to
            // the apply.
            $annot_func$134Frame frame =
                    (($annot_func$134Frame) strand.frames[--strand.resumeIndex]);
            annotation = (MapValueImpl) frame._0;
            key = frame._2;
            annotationFunction = frame._3;
            returnsAnnotation = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    annotation = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                    key = "$returns$";
                    // The FPValue targets the adapter for $annot_func$135.
                    annotationFunction = new FPValue(http_response::$annot_func$135$lambda$, new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                }
            case 1:
                state = 1;
                // Passes the same Strand into the call, so the callee works on the same frames
                // array.
                returnsAnnotation = (MapValue) annotationFunction.apply(new Object[]{strand});
                // A yield skips the store and leads to the frame save.
                if (strand.isYielded()) {
                    break;
                }
                // Nests the inner map only when the call finished.
                MapUtils.handleMapStore(annotation, key, returnsAnnotation);
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return annotation;
            default:
                break;
        }
        // The frame keeps the map, key, pointer and result so that a resumed call has them back.
        $annot_func$134Frame frame = new $annot_func$134Frame();
        frame._0 = annotation;
        frame._2 = key;
        frame._3 = annotationFunction;
        frame._4 = returnsAnnotation;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // The map returned here is missing "$returns$" until a resumed call completes.
        return annotation;
    }

    /**
     * Lambda entry for $annot_func$137; it returns whatever that method returns, as an Object.
     */
    public static Object $annot_func$137$lambda$(Object[] arguments) {
        return http_response.$annot_func$137(((Strand) arguments[0]));
    }

    /**
     * Builds the tainted map for $annot_func$136: a new map<any> holding true under the tainted
     * key, returned once the switch exits.
     */
    public static MapValue $annot_func$137(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // The cancellation check comes before the frame pop, so a cancelled strand keeps its saved
        // frames.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        Object storedValue = null;
        boolean flag = false;
        int state = 0;

        // Resume from the saved frame if the strand yielded earlier.
        if (strand.resumeIndex > 0) {
            // The cast requires the top frame to be an $annot_func$137Frame.
            $annot_func$137Frame frame =
                    (($annot_func$137Frame) strand.frames[--strand.resumeIndex]);
            key = frame._2;
            storedValue = frame._3;
            flag = frame._4;
            state = frame.state;
        }
        MapValueImpl annotation = null;
        // Case 0 creates and fills the map, then falls through to the shared break.
        switch (state) {
            case 0:
                {
                    annotation = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                    MapUtils.handleMapStore(annotation, "ballerina/lang.annotations:tainted", true);
                }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                {
                    // Pushes a frame and returns early for any state other than 0 to 5.
                    $annot_func$137Frame frame = new $annot_func$137Frame();
                    frame._0 = annotation;
                    frame._2 = key;
                    frame._3 = storedValue;
                    frame._4 = flag;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return annotation;
                }
        }
        return annotation;
    }

    /**
     * Outer builder for the map from $annot_func$137. The result holds that map under "$returns$"
     * once the call completes without a yield.
     */
    public static MapValue $annot_func$136(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        FPValue annotationFunction = null;
        MapValue returnsAnnotation = null;
        MapValueImpl annotation = null;
        int state = 0;

        // Resume from the saved frame if the strand yielded earlier.
        if (strand.resumeIndex > 0) {
            // Restoring state lets a re-entered call pick up at case 1 after a yield.
            $annot_func$136Frame frame =
                    (($annot_func$136Frame) strand.frames[--strand.resumeIndex]);
            annotation = (MapValueImpl) frame._0;
            key = frame._2;
            annotationFunction = frame._3;
            returnsAnnotation = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    annotation = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                    key = "$returns$";
                    // The function pointer targets the adapter for $annot_func$137.
                    annotationFunction = new FPValue(http_response::$annot_func$137$lambda$, new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                }
            case 1:
                // Recorded before the call so that a yield saves a resumable state.
                state = 1;
                returnsAnnotation = (MapValue) annotationFunction.apply(new Object[]{strand});
                // If the callee yielded, control breaks out to push a frame.
                if (strand.isYielded()) {
                    break;
                }
                // Stores the returned inner map under "$returns$".
                MapUtils.handleMapStore(annotation, key, returnsAnnotation);
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return annotation;
            default:
                break;
        }
        // The frame is pushed on top of any the callee left, so on resume it is popped first.
        $annot_func$136Frame frame = new $annot_func$136Frame();
        frame._0 = annotation;
        frame._2 = key;
        frame._3 = annotationFunction;
        frame._4 = returnsAnnotation;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return annotation;
    }

    /**
     * Adapter for $annot_func$139: unwraps the Strand from arguments[0].
     */
    public static Object $annot_func$139$lambda$(Object[] arguments) {
        return http_response.$annot_func$139(((Strand) arguments[0]));
    }

    /**
     * Tainted builder used by $annot_func$138. Each state-0 call produces a new one-entry map.
     */
    public static MapValue $annot_func$139(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        Object storedValue = null;
        boolean flag = false;
        int state = 0;

        // Resume from the saved frame if the strand yielded earlier.
        if (strand.resumeIndex > 0) {
            // Pops the top frame and restores the saved state from it.
            $annot_func$139Frame frame =
                    (($annot_func$139Frame) strand.frames[--strand.resumeIndex]);
            key = frame._2;
            storedValue = frame._3;
            flag = frame._4;
            state = frame.state;
        }
        MapValueImpl annotation = null;
        switch (state) {
            case 0:
                {
                    annotation = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                    // The tainted key gets the boolean true.
                    MapUtils.handleMapStore(annotation, "ballerina/lang.annotations:tainted", true);
                }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                {
                    // Stores a frame at resumeIndex and advances the index by one.
                    $annot_func$139Frame frame = new $annot_func$139Frame();
                    frame._0 = annotation;
                    frame._2 = key;
                    frame._3 = storedValue;
                    frame._4 = flag;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return annotation;
                }
        }
        return annotation;
    }

    /**
     * Calls $annot_func$139 through a function pointer and nests its map under "$returns$" in a
     * fresh map<any>.
     */
    public static MapValue $annot_func$138(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        FPValue annotationFunction = null;
        MapValue returnsAnnotation = null;
        MapValueImpl annotation = null;
        int state = 0;

        // Resume from the saved frame if the strand yielded earlier.
        if (strand.resumeIndex > 0) {
            // The outer map comes back from the frame, so the store after resuming targets the
            // original map.
            $annot_func$138Frame frame =
                    (($annot_func$138Frame) strand.frames[--strand.resumeIndex]);
            annotation = (MapValueImpl) frame._0;
            key = frame._2;
            annotationFunction = frame._3;
            returnsAnnotation = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    annotation = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                    key = "$returns$";
                    // Points the FPValue at the $annot_func$139 adapter.
                    annotationFunction = new FPValue(http_response::$annot_func$139$lambda$, new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                }
            case 1:
                // State 1 is the only state that reaches the apply.
                state = 1;
                returnsAnnotation = (MapValue) annotationFunction.apply(new Object[]{strand});
                // A yield sends control to the frame save instead of the store.
                if (strand.isYielded()) {
                    break;
                }
                // Stores only after a completed call.
                MapUtils.handleMapStore(annotation, key, returnsAnnotation);
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return annotation;
            default:
                break;
        }
        // Saves progress so a second invocation with this Strand can continue at state 1.
        $annot_func$138Frame frame = new $annot_func$138Frame();
        frame._0 = annotation;
        frame._2 = key;
        frame._3 = annotationFunction;
        frame._4 = returnsAnnotation;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return annotation;
    }

    /**
     * Adapter for $annot_func$141, used by the function pointer in $annot_func$140.
     */
    public static Object $annot_func$141$lambda$(Object[] arguments) {
        return http_response.$annot_func$141(((Strand) arguments[0]));
    }

    /**
     * Tainted builder for $annot_func$140: a new map<any> with the tainted key set to true.
     */
    public static MapValue $annot_func$141(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        Object storedValue = null;
        boolean flag = false;
        int state = 0;

        // Resume from the saved frame if the strand yielded earlier.
        if (strand.resumeIndex > 0) {
            // The popped frame supplies the state that picks the branch below.
            $annot_func$141Frame frame =
                    (($annot_func$141Frame) strand.frames[--strand.resumeIndex]);
            key = frame._2;
            storedValue = frame._3;
            flag = frame._4;
            state = frame.state;
        }
        MapValueImpl annotation = null;
        switch (state) {
            case 0:
                {
                    annotation = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                    // Adds the tainted entry before falling through to the break.
                    MapUtils.handleMapStore(annotation, "ballerina/lang.annotations:tainted", true);
                }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                {
                    // Any unmatched state saves a frame and returns at once.
                    $annot_func$141Frame frame = new $annot_func$141Frame();
                    frame._0 = annotation;
                    frame._2 = key;
                    frame._3 = storedValue;
                    frame._4 = flag;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return annotation;
                }
        }
        return annotation;
    }

    /**
     * Outer builder for the map from $annot_func$141, stored under "$returns$".
     */
    public static MapValue $annot_func$140(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        FPValue annotationFunction = null;
        MapValue returnsAnnotation = null;
        MapValueImpl annotation = null;
        int state = 0;

        // Resume from the saved frame if the strand yielded earlier.
        if (strand.resumeIndex > 0) {
            // Restores all working values, so a resume continues with the same map and pointer.
            $annot_func$140Frame frame =
                    (($annot_func$140Frame) strand.frames[--strand.resumeIndex]);
            annotation = (MapValueImpl) frame._0;
            key = frame._2;
            annotationFunction = frame._3;
            returnsAnnotation = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    annotation = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                    key = "$returns$";
                    // Uses the adapter for $annot_func$141.
                    annotationFunction = new FPValue(http_response::$annot_func$141$lambda$, new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                }
            case 1:
                // Marks the call step before it runs, in case it yields.
                state = 1;
                returnsAnnotation = (MapValue) annotationFunction.apply(new Object[]{strand});
                // A yield skips the store.
                if (strand.isYielded()) {
                    break;
                }
                // Stores the nested map after a completed call.
                MapUtils.handleMapStore(annotation, key, returnsAnnotation);
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return annotation;
            default:
                break;
        }
        // With resumeIndex at n, the frame goes to slot n and the index becomes n + 1.
        $annot_func$140Frame frame = new $annot_func$140Frame();
        frame._0 = annotation;
        frame._2 = key;
        frame._3 = annotationFunction;
        frame._4 = returnsAnnotation;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return annotation;
    }

    /**
     * Adapter for $annot_func$143; arguments[0] must hold the Strand.
     */
    public static Object $annot_func$143$lambda$(Object[] arguments) {
        return http_response.$annot_func$143(((Strand) arguments[0]));
    }

    /**
     * Tainted builder paired with $annot_func$142. It sets true under the tainted key of a new
     * map.
     */
    public static MapValue $annot_func$143(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        Object storedValue = null;
        boolean flag = false;
        int state = 0;

        // Resume from the saved frame if the strand yielded earlier.
        if (strand.resumeIndex > 0) {
            // Takes the topmost frame, which must belong to this method.
            $annot_func$143Frame frame =
                    (($annot_func$143Frame) strand.frames[--strand.resumeIndex]);
            key = frame._2;
            storedValue = frame._3;
            flag = frame._4;
            state = frame.state;
        }
        MapValueImpl annotation = null;
        switch (state) {
            case 0:
                {
                    annotation = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                    // The only write in this method's normal path.
                    MapUtils.handleMapStore(annotation, "ballerina/lang.annotations:tainted", true);
                }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                {
                    // Frame save for states outside 0 to 5.
                    $annot_func$143Frame frame = new $annot_func$143Frame();
                    frame._0 = annotation;
                    frame._2 = key;
                    frame._3 = storedValue;
                    frame._4 = flag;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return annotation;
                }
        }
        return annotation;
    }

    /**
     * Nests the map from $annot_func$143 under "$returns$" in a new outer map, and can suspend at
     * the call.
     */
    public static MapValue $annot_func$142(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        FPValue annotationFunction = null;
        MapValue returnsAnnotation = null;
        MapValueImpl annotation = null;
        int state = 0;

        // Resume from the saved frame if the strand yielded earlier.
        if (strand.resumeIndex > 0) {
            // On resume, the state from the frame skips setup.
            $annot_func$142Frame frame =
                    (($annot_func$142Frame) strand.frames[--strand.resumeIndex]);
            annotation = (MapValueImpl) frame._0;
            key = frame._2;
            annotationFunction = frame._3;
            returnsAnnotation = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    annotation = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                    key = "$returns$";
                    // The function pointer wraps the $annot_func$143 adapter.
                    annotationFunction = new FPValue(http_response::$annot_func$143$lambda$, new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                }
            case 1:
                // The state is set first so that a yield leaves a resumable frame.
                state = 1;
                returnsAnnotation = (MapValue) annotationFunction.apply(new Object[]{strand});
                // After a yield, control leaves the switch without storing.
                if (strand.isYielded()) {
                    break;
                }
                // Runs only when the call returned normally.
                MapUtils.handleMapStore(annotation, key, returnsAnnotation);
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return annotation;
            default:
                break;
        }
        // The frame is pushed above any frame the callee pushed, keeping pops in reverse order.
        $annot_func$142Frame frame = new $annot_func$142Frame();
        frame._0 = annotation;
        frame._2 = key;
        frame._3 = annotationFunction;
        frame._4 = returnsAnnotation;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // The outer map is returned even when incomplete; the entry appears only after resuming.
        return annotation;
    }

    /**
     * Adapter for $annot_func$145.
     */
    public static Object $annot_func$145$lambda$(Object[] arguments) {
        return http_response.$annot_func$145(((Strand) arguments[0]));
    }

    /**
     * Tainted builder used by $annot_func$144.
     */
    public static MapValue $annot_func$145(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        Object storedValue = null;
        boolean flag = false;
        int state = 0;

        // Resume from the saved frame if the strand yielded earlier.
        if (strand.resumeIndex > 0) {
            // Restores saved locals when resumeIndex shows an occupied slot.
            $annot_func$145Frame frame =
                    (($annot_func$145Frame) strand.frames[--strand.resumeIndex]);
            key = frame._2;
            storedValue = frame._3;
            flag = frame._4;
            state = frame.state;
        }
        MapValueImpl annotation = null;
        switch (state) {
            case 0:
                {
                    annotation = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                    // Stores true under the tainted key.
                    MapUtils.handleMapStore(annotation, "ballerina/lang.annotations:tainted", true);
                }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                {
                    // Saves a frame and returns for an unmatched state.
                    $annot_func$145Frame frame = new $annot_func$145Frame();
                    frame._0 = annotation;
                    frame._2 = key;
                    frame._3 = storedValue;
                    frame._4 = flag;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return annotation;
                }
        }
        return annotation;
    }

    /**
     * Builds the outer map for $annot_func$145 under "$returns$", resuming at the call if it
     * yielded.
     */
    public static MapValue $annot_func$144(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        FPValue annotationFunction = null;
        MapValue returnsAnnotation = null;
        MapValueImpl annotation = null;
        int state = 0;

        // Resume from the saved frame if the strand yielded earlier.
        if (strand.resumeIndex > 0) {
            // Restores the outer map, key, pointer, result and state.
            $annot_func$144Frame frame =
                    (($annot_func$144Frame) strand.frames[--strand.resumeIndex]);
            annotation = (MapValueImpl) frame._0;
            key = frame._2;
            annotationFunction = frame._3;
            returnsAnnotation = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    annotation = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                    key = "$returns$";
                    // Points at the $annot_func$145 adapter.
                    annotationFunction = new FPValue(http_response::$annot_func$145$lambda$, new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                }
            case 1:
                // Any resume lands here with state 1.
                state = 1;
                returnsAnnotation = (MapValue) annotationFunction.apply(new Object[]{strand});
                // A yield exits to the frame save.
                if (strand.isYielded()) {
                    break;
                }
                // Stores the inner map after a completed call.
                MapUtils.handleMapStore(annotation, key, returnsAnnotation);
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return annotation;
            default:
                break;
        }
        // Pushes the working values so a later call can restore them.
        $annot_func$144Frame frame = new $annot_func$144Frame();
        frame._0 = annotation;
        frame._2 = key;
        frame._3 = annotationFunction;
        frame._4 = returnsAnnotation;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return annotation;
    }

    /**
     * Adapter for $annot_func$147, the last tainted builder.
     */
    public static Object $annot_func$147$lambda$(Object[] arguments) {
        return http_response.$annot_func$147(((Strand) arguments[0]));
    }

    /**
     * Tainted builder paired with $annot_func$146. It returns a new map with the tainted key set
     * to true.
     */
    public static MapValue $annot_func$147(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        Object storedValue = null;
        boolean flag = false;
        int state = 0;

        // Resume from the saved frame if the strand yielded earlier.
        if (strand.resumeIndex > 0) {
            // Restores key, stored value, flag and state from the popped frame.
            $annot_func$147Frame frame =
                    (($annot_func$147Frame) strand.frames[--strand.resumeIndex]);
            key = frame._2;
            storedValue = frame._3;
            flag = frame._4;
            state = frame.state;
        }
        MapValueImpl annotation = null;
        switch (state) {
            case 0:
                {
                    annotation = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                    // Writes the tainted entry, then falls through to the break.
                    MapUtils.handleMapStore(annotation, "ballerina/lang.annotations:tainted", true);
                }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                {
                    // For states outside 0 to 5, saves a frame and returns early.
                    $annot_func$147Frame frame = new $annot_func$147Frame();
                    frame._0 = annotation;
                    frame._2 = key;
                    frame._3 = storedValue;
                    frame._4 = flag;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return annotation;
                }
        }
        return annotation;
    }

    /**
     * Last outer builder: it nests the map from $annot_func$147 under "$returns$" in a new
     * map<any>.
     */
    public static MapValue $annot_func$146(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        FPValue annotationFunction = null;
        MapValue returnsAnnotation = null;
        MapValueImpl annotation = null;
        int state = 0;

        // Resume from the saved frame if the strand yielded earlier.
        if (strand.resumeIndex > 0) {
            // The outer map is restored so that a resumed store targets it.
            $annot_func$146Frame frame =
                    (($annot_func$146Frame) strand.frames[--strand.resumeIndex]);
            annotation = (MapValueImpl) frame._0;
            key = frame._2;
            annotationFunction = frame._3;
            returnsAnnotation = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    annotation = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                    key = "$returns$";
                    // Wraps the $annot_func$147 adapter.
                    annotationFunction = new FPValue(http_response::$annot_func$147$lambda$, new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                }
            case 1:
                // Sets state 1 before the call so that a yield can resume here.
                state = 1;
                returnsAnnotation = (MapValue) annotationFunction.apply(new Object[]{strand});
                // If the callee yielded, control breaks out to save a frame.
                if (strand.isYielded()) {
                    break;
                }
                // Stores the result only after a completed call.
                MapUtils.handleMapStore(annotation, key, returnsAnnotation);
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return annotation;
            default:
                break;
        }
        // Saves the map, key, pointer and result at resumeIndex, then increments the index.
        $annot_func$146Frame frame = new $annot_func$146Frame();
        frame._0 = annotation;
        frame._2 = key;
        frame._3 = annotationFunction;
        frame._4 = returnsAnnotation;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // Returns the outer map, which lacks "$returns$" if the call yielded.
        return annotation;
    }

}
