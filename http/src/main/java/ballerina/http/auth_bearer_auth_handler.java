/*
 * Builds two annotation maps. $annot_func$151 makes a map holding the key
 * "ballerina/lang.annotations:tainted". $annot_func$150 stores that map under "$returns$" in an
 * outer map. $annot_func$150 reaches $annot_func$151 through an FPValue over the static adapter
 * $annot_func$151$lambda$, which takes the strand out of the argument array. Both use the
 * package's resumable-frame pattern: locals and state go onto strand.frames after a yield, and the
 * next call restores them.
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

public class auth_bearer_auth_handler {

    /**
     * Builds a map<any> with a single entry: key "ballerina/lang.annotations:tainted", value true.
     */
    public static MapValue $annot_func$151(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$151Frame frame = ($annot_func$151Frame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        MapValueImpl<String, Object> annotations = null;
        // No step here can yield, so a call in state 0 always falls through to return the new map.
        // The frame code after the switch runs only for a state outside 0 to 5.
        switch (state) {
            case 0:
                annotations = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(annotations, "ballerina/lang.annotations:tainted", true);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return annotations;
            default:
                break;
        }
        $annot_func$151Frame frame = new $annot_func$151Frame();
        frame._0 = annotations;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return annotations;
    }

    /**
     * Builds a map<any> with one entry, "$returns$". Its value is the map from $annot_func$151,
     * obtained through a function pointer so that the call can yield.
     */
    public static MapValue $annot_func$150(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String returnsKey = null;
        FPValue<Object[], Object> returnsAnnotFn = null;
        MapValue returnsAnnot = null;
        MapValueImpl<String, Object> annotations = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$150Frame frame = ($annot_func$150Frame) strand.frames[--strand.resumeIndex];
            annotations = (MapValueImpl<String, Object>) frame._0;
            returnsKey = frame._2;
            returnsAnnotFn = frame._3;
            returnsAnnot = frame._4;
            state = frame.state;
        }
        // State 0 prepares the key and the function pointer; state 1 makes the call that can
        // yield.
        switch (state) {
            case 0:
                annotations = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                returnsKey = "$returns$";
                // The function type takes no parameters and returns map<any>, matching what
                // $annot_func$151 builds.
                returnsAnnotFn = new FPValue<Object[], Object>(auth_bearer_auth_handler::$annot_func$151$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                state = 1;
                // The strand is the only argument, so the adapter runs $annot_func$151 on this
                // same strand.
                returnsAnnot = (MapValue) returnsAnnotFn.apply(new Object[] {strand});
                if (strand.isYielded()) {
                    // On a yield the map is not stored yet. The frame keeps the pointer so the
                    // resumed call applies it again.
                    break;
                }
                // Stored only once the call has finished without a yield.
                MapUtils.handleMapStore(annotations, returnsKey, returnsAnnot);
            case 2:
            case 3:
                return annotations;
            default:
                break;
        }
        $annot_func$150Frame frame = new $annot_func$150Frame();
        frame._0 = annotations;
        frame._2 = returnsKey;
        frame._3 = returnsAnnotFn;
        frame._4 = returnsAnnot;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return annotations;
    }

    /**
     * Adapter with the Object[] signature that FPValue needs. args[0] must be the Strand.
     */
    public static Object $annot_func$151$lambda$(Object[] args) {
        return $annot_func$151((Strand) args[0]);
    }
}
