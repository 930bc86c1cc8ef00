/*
 * Builds annotation maps: one function returns a map with "ballerina/lang.annotations:tainted" set
 * to true, and the other fetches that map through a function pointer and stores it under
 * "$returns$" in a new map. Both check for cancellation, pop a saved frame when resumeIndex is
 * above zero, run a fall-through switch on state, and push a frame holding their locals and state
 * if the switch breaks out.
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

public class auth_basic_auth_handler{

    /**
     * Returns a new map<any> with the single entry "ballerina/lang.annotations:tainted" set to
     * true; on a fresh call nothing is saved and resumeIndex is left unchanged.
     */
    public static MapValue $annot_func$149(Strand strand){
        strand.updateChannelDetails(new ChannelDetails[0]);
        if(strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String pendingKey = null;
        Object pendingValue = null;
        boolean pendingFlag = false;
        int state = 0;
        // Restore saved locals when resuming a yielded strand
        if(strand.resumeIndex > 0) {
            // resumeIndex counts the saved frames, so it is decremented before indexing to reach
            // the top one; the cast throws ClassCastException if that frame is of another type.
            $annot_func$149Frame frame = ($annot_func$149Frame) strand.frames[--strand.resumeIndex];
            pendingKey = frame._2;
            pendingValue = frame._3;
            pendingFlag = frame._4;
            state = frame.state;
        }

        MapValueImpl annotations = null;
        switch (state) {
            case 0:
                annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(annotations, "ballerina/lang.annotations:tainted", true);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return annotations;
            // States 0 through 5 all return inside the switch, so the save block below runs only
            // when a restored state lies outside that range.
            default:
                break;
        }
        $annot_func$149Frame frame = new $annot_func$149Frame();
        frame._0 = annotations;
        frame._2 = pendingKey;
        frame._3 = pendingValue;
        frame._4 = pendingFlag;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return annotations;
    }

    /**
     * For example, a fresh call with resumeIndex 0 runs state 0 into 1, gets the inner map from
     * $annot_func$149, stores it and returns a one-entry map. If the inner call yields, state 1 is
     * saved instead and the next call resumes at case 1.
     */
    public static MapValue $annot_func$148(Strand strand){
        strand.updateChannelDetails(new ChannelDetails[0]);
        if(strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String returnsKey = null;
        FPValue returnsAnnotFn = null;
        MapValue returnsAnnot = null;
        MapValueImpl annotations = null;
        int state = 0;
        // Restore saved locals when resuming a yielded strand
        if(strand.resumeIndex > 0) {
            $annot_func$148Frame frame = ($annot_func$148Frame) strand.frames[--strand.resumeIndex];
            annotations = (MapValueImpl) frame._0;
            returnsKey = frame._2;
            returnsAnnotFn = frame._3;
            returnsAnnot = frame._4;
            state = frame.state;
        }

        switch (state) {
            case 0:
                annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
                returnsKey = "$returns$";
                returnsAnnotFn = new FPValue(args -> $annot_func$149((Strand) args[0]), new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                // state is set before the call so that a yield saves 1 and resuming repeats the
                // call rather than rebuilding the outer map.
                state = 1;
                returnsAnnot = (MapValue) returnsAnnotFn.apply(new Object[] {strand});
                if(strand.isYielded()){
                    break;
                }
                MapUtils.handleMapStore(annotations, returnsKey, returnsAnnot);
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
        // This point is reached only after a yield in case 1 or for an unknown state.
        // returnsAnnotFn is saved so that the resumed call invokes the same pointer without
        // rebuilding it.
        $annot_func$148Frame frame = new $annot_func$148Frame();
        frame._0 = annotations;
        frame._2 = returnsKey;
        frame._3 = returnsAnnotFn;
        frame._4 = returnsAnnot;
        frame.state = state;
        // This post-increment pairs with the pre-decrement in the restore step, so the next call
        // on this strand pops exactly this frame.
        strand.frames[strand.resumeIndex++] = frame;
        return annotations;
    }

    /**
     * Adapter for the argument-array calling shape. args[0] must be the Strand, or the cast throws
     * ClassCastException. An empty array throws ArrayIndexOutOfBoundsException.
     */
    public static Object $annot_func$149$lambda$(Object[] args){
        return $annot_func$149((Strand) args[0]);
    }

}
