/*
 * Builds annotation maps on a strand-based runtime where a call can yield and later resume. Leaf
 * builders return a new map with one boolean entry, keyed by either the untainted or the tainted
 * annotation name. Each leaf has a static adapter that takes the strand from an Object array.
 * Composite builders wrap those adapters in FPValues, apply them, and store the resulting maps
 * under "$param$.key" and "$returns$", or under "$returns$" alone. Every builder checks
 * cancellation first, then pops and casts the top frame when resumeIndex is above zero. Composites
 * push their own frame after any frame a yielded nested call pushed, so on resume the composite's
 * frame comes off first and the leaf's comes off during the repeated apply.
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
 * Holds only static builders and adapters, so no instance state exists. The state the builders
 * share is each Strand's frames array and resumeIndex, which they read on entry and write when
 * they stop early.
 */
public class http_request {

    /**
     * Returns a new map whose one entry sets the untainted annotation to true. $annot_func$105
     * reaches it through the adapter $annot_func$104$lambda$ and stores the result under
     * "$param$.key".
     */
    public static MapValue $annot_func$104(Strand $ownerStrand) {
        // This runs on every entry, resumed or not, before the cancellation check. It passes a
        // zero-length array, so no channel details are supplied for this call.
        $ownerStrand.updateChannelDetails(new ChannelDetails[0]);
        // The cancel check comes before the frame pop, so a cancelled strand throws without
        // consuming a saved frame, and resumeIndex is left as it was.
        if ($ownerStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String pendingKey = null;
        Object pendingValue = null;
        boolean pendingFlag = false;
        // State 0 means a run with nothing to restore. A popped frame can replace it, and the
        // switch below picks its entry point from that value.
        int state = 0;
        // resume from the frame saved on the strand
        if ($ownerStrand.resumeIndex > 0) {
            // Pre-decrementing resumeIndex makes it point at the slot just read, so the frame
            // counts as consumed. The cast throws ClassCastException if the top frame belongs to
            // another method, so frames must be popped in the reverse of the order they were
            // pushed.
            $annot_func$104Frame frame = ($annot_func$104Frame) $ownerStrand.frames[--$ownerStrand.resumeIndex];
            pendingKey = frame._2;
            pendingValue = frame._3;
            pendingFlag = frame._4;
            state = frame.state;
        }

        MapValueImpl map = null;
        switch (state) {
            case 0:
                // The map's constraint is typeAny, which lets it hold this boolean as well as the
                // nested maps the composite builders store in maps of the same type.
                map = new MapValueImpl(new BMapType(BTypes.typeAny));
                // Case 0 has no break and falls into the shared break of cases 1 to 5. For
                // example, a strand with resumeIndex 0 keeps state 0, and the call returns
                // {"ballerina/lang.annotations:untainted": true}.
                MapUtils.handleMapStore(map, "ballerina/lang.annotations:untainted", true);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                {
                    // unknown state: save the frame so the strand can resume later
                    $annot_func$104Frame frame = new $annot_func$104Frame();
                    frame._0 = map;
                    frame._2 = pendingKey;
                    frame._3 = pendingValue;
                    frame._4 = pendingFlag;
                    frame.state = state;
                    // The post-increment writes into the slot at resumeIndex and then moves past
                    // it, mirroring the pre-decrement pop in the restore block.
                    $ownerStrand.frames[$ownerStrand.resumeIndex++] = frame;
                    return map;
                }
        }
        return map;
    }

    /**
     * Same shape as $annot_func$104, but the single true entry is keyed by the tainted annotation
     * name. $annot_func$105 applies it to fill its "$returns$" entry.
     */
    public static MapValue $annot_func$106(Strand $ownerStrand) {
        $ownerStrand.updateChannelDetails(new ChannelDetails[0]);
        if ($ownerStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String pendingKey = null;
        Object pendingValue = null;
        boolean pendingFlag = false;
        int state = 0;
        // resume from the frame saved on the strand
        if ($ownerStrand.resumeIndex > 0) {
            // The popped frame must be an $annot_func$106Frame. If $annot_func$105 is resuming at
            // state 3, that is the frame this method pushed before, sitting just below the
            // composite's frame that was already taken off.
            $annot_func$106Frame frame = ($annot_func$106Frame) $ownerStrand.frames[--$ownerStrand.resumeIndex];
            pendingKey = frame._2;
            pendingValue = frame._3;
            pendingFlag = frame._4;
            state = frame.state;
        }

        MapValueImpl map = null;
        switch (state) {
            case 0:
                map = new MapValueImpl(new BMapType(BTypes.typeAny));
                // Example: with resumeIndex 0 the state stays 0, this store runs, and the method
                // returns {"ballerina/lang.annotations:tainted": true} with no frame pushed.
                MapUtils.handleMapStore(map, "ballerina/lang.annotations:tainted", true);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                {
                    // unknown state: save the frame so the strand can resume later
                    $annot_func$106Frame frame = new $annot_func$106Frame();
                    frame._0 = map;
                    frame._2 = pendingKey;
                    frame._3 = pendingValue;
                    frame._4 = pendingFlag;
                    frame.state = state;
                    $ownerStrand.frames[$ownerStrand.resumeIndex++] = frame;
                    return map;
                }
        }
        return map;
    }

    /**
     * Builds a two-entry map: "$param$.key" holds the untainted map from $annot_func$104, and
     * "$returns$" holds the tainted map from $annot_func$106. Each nested map is obtained by
     * applying an FPValue, and the strand may be left yielded after the call. The state recorded
     * before each call lets a later run restart at the interrupted call instead of repeating
     * completed work.
     */
    public static MapValue $annot_func$105(Strand $ownerStrand) {
        $ownerStrand.updateChannelDetails(new ChannelDetails[0]);
        if ($ownerStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // All seven values are saved into and restored from the frame. A resume that jumps to case
        // 1 or case 3 skips the assignments in case 0, yet still needs the key, the function
        // values and the map from before the yield.
        String paramKey = null;
        FPValue paramAnnotFn = null;
        MapValue paramAnnot = null;
        String returnsKey = null;
        FPValue returnsAnnotFn = null;
        MapValue returnsAnnot = null;
        MapValueImpl map = null;
        int state = 0;
        // resume from the frame saved on the strand
        if ($ownerStrand.resumeIndex > 0) {
            $annot_func$105Frame frame = ($annot_func$105Frame) $ownerStrand.frames[--$ownerStrand.resumeIndex];
            // Unlike the leaf builders, this method restores map from the frame, so entries stored
            // before a yield survive. For example, a yield inside the "$returns$" call resumes
            // with "$param$.key" already in the map.
            map = (MapValueImpl) frame._0;
            paramKey = frame._2;
            paramAnnotFn = frame._3;
            paramAnnot = frame._4;
            returnsKey = frame._5;
            returnsAnnotFn = frame._6;
            returnsAnnot = frame._7;
            state = frame.state;
        }

        switch (state) {
            case 0:
                // Case 0 only sets things up and then falls into case 1. None of its assignments
                // run again on resume, because a restored state is 1 or 3.
                map = new MapValueImpl(new BMapType(BTypes.typeAny));
                paramKey = "$param$.key";
                // The function type takes no parameters and returns a map of any. The FPValue
                // wraps the static adapter, which reads the strand from args[0].
                paramAnnotFn = new FPValue(http_request::$annot_func$104$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                // State 1 is recorded before the call, so a yield inside it saves 1. The resumed
                // run then re-enters here and applies the restored paramAnnotFn again.
                state = 1;
                // the annotation function may yield the strand
                paramAnnot = (MapValue) paramAnnotFn.apply(new Object[]{$ownerStrand});
                // On a yield the result is not stored. The break leads to the frame push below,
                // which places this method's frame above any frame the nested call pushed.
                if ($ownerStrand.isYielded()) {
                    break;
                }
                // This store runs only when the first call finished without yielding. It happens
                // before the "$returns$" values are set up, so by case 3 "$param$.key" is already
                // in the map.
                MapUtils.handleMapStore(map, paramKey, paramAnnot);
                returnsKey = "$returns$";
                returnsAnnotFn = new FPValue(http_request::$annot_func$106$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            // Case 2 shares the body of case 3, and that body sets state to 3, so a yield in the
            // second call saves 3 on this path.
            case 2:
            case 3:
                state = 3;
                // Trace of a run with no yields: state 0 builds the map, state 1 stores
                // {untainted: true} under "$param$.key", state 3 stores {tainted: true} under
                // "$returns$", and the fall into case 4 returns the two-entry map without pushing
                // a frame.
                returnsAnnot = (MapValue) returnsAnnotFn.apply(new Object[]{$ownerStrand});
                if ($ownerStrand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore(map, returnsKey, returnsAnnot);
            // Cases 4 to 9 return the map as it stands and push nothing. A completed run therefore
            // leaves resumeIndex where the restore block left it.
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                return map;
            // For a state outside 0 to 9, the map restored from the frame is returned, and the
            // same state is pushed back.
            default:
                break;
        }
        // yielded or unknown state: save the frame so the strand can resume later
        $annot_func$105Frame frame = new $annot_func$105Frame();
        // Fields _0 and _2 to _7 mirror the restore block above. Any new local that must survive a
        // yield needs both a field write here and a matching read there, or a resume would see
        // null.
        frame._0 = map;
        frame._2 = paramKey;
        frame._3 = paramAnnotFn;
        frame._4 = paramAnnot;
        frame._5 = returnsKey;
        frame._6 = returnsAnnotFn;
        frame._7 = returnsAnnot;
        frame.state = state;
        // This push happens after the nested call's own push, which keeps the stack order the
        // restore block relies on. This frame is popped first, and the leaf pops its own frame
        // when apply runs again.
        $ownerStrand.frames[$ownerStrand.resumeIndex++] = frame;
        // After a yield the returned map may lack "$returns$", or both nested entries, so it is
        // complete only on the path through cases 4 to 9.
        return map;
    }

    /**
     * Has the same body as $annot_func$104: it returns a new map whose only entry sets the
     * untainted annotation to true. $annot_func$108 applies it for its "$param$.key" entry.
     */
    public static MapValue $annot_func$107(Strand $ownerStrand) {
        $ownerStrand.updateChannelDetails(new ChannelDetails[0]);
        if ($ownerStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String pendingKey = null;
        Object pendingValue = null;
        boolean pendingFlag = false;
        int state = 0;
        // resume from the frame saved on the strand
        if ($ownerStrand.resumeIndex > 0) {
            // The pop decrements resumeIndex even when the restored state leads straight to the
            // return, so each entry with resumeIndex above zero consumes exactly one frame here.
            $annot_func$107Frame frame = ($annot_func$107Frame) $ownerStrand.frames[--$ownerStrand.resumeIndex];
            pendingKey = frame._2;
            pendingValue = frame._3;
            pendingFlag = frame._4;
            state = frame.state;
        }

        MapValueImpl map = null;
        switch (state) {
            case 0:
                map = new MapValueImpl(new BMapType(BTypes.typeAny));
                // The key string must match the one in $annot_func$104, because the two composites
                // expect the same shape for their "$param$.key" value.
                MapUtils.handleMapStore(map, "ballerina/lang.annotations:untainted", true);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                {
                    // unknown state: save the frame so the strand can resume later
                    $annot_func$107Frame frame = new $annot_func$107Frame();
                    frame._0 = map;
                    frame._2 = pendingKey;
                    frame._3 = pendingValue;
                    frame._4 = pendingFlag;
                    frame.state = state;
                    $ownerStrand.frames[$ownerStrand.resumeIndex++] = frame;
                    return map;
                }
        }
        return map;
    }

    /**
     * Returns a new map with the tainted annotation set to true. It is the "$returns$" source for
     * $annot_func$108.
     */
    public static MapValue $annot_func$109(Strand $ownerStrand) {
        $ownerStrand.updateChannelDetails(new ChannelDetails[0]);
        if ($ownerStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String pendingKey = null;
        Object pendingValue = null;
        boolean pendingFlag = false;
        int state = 0;
        // resume from the frame saved on the strand
        if ($ownerStrand.resumeIndex > 0) {
            $annot_func$109Frame frame = ($annot_func$109Frame) $ownerStrand.frames[--$ownerStrand.resumeIndex];
            pendingKey = frame._2;
            pendingValue = frame._3;
            pendingFlag = frame._4;
            state = frame.state;
        }

        MapValueImpl map = null;
        switch (state) {
            case 0:
                map = new MapValueImpl(new BMapType(BTypes.typeAny));
                // Example: a run restored with state 4 skips this store and reaches the return
                // with no entry written.
                MapUtils.handleMapStore(map, "ballerina/lang.annotations:tainted", true);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                {
                    // unknown state: save the frame so the strand can resume later
                    $annot_func$109Frame frame = new $annot_func$109Frame();
                    frame._0 = map;
                    frame._2 = pendingKey;
                    frame._3 = pendingValue;
                    frame._4 = pendingFlag;
                    frame.state = state;
                    $ownerStrand.frames[$ownerStrand.resumeIndex++] = frame;
                    return map;
                }
        }
        return map;
    }

    /**
     * Runs the same two-call state machine as $annot_func$105. It pairs the untainted map from
     * $annot_func$107 under "$param$.key" with the tainted map from $annot_func$109 under
     * "$returns$".
     */
    public static MapValue $annot_func$108(Strand $ownerStrand) {
        $ownerStrand.updateChannelDetails(new ChannelDetails[0]);
        if ($ownerStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String paramKey = null;
        FPValue paramAnnotFn = null;
        MapValue paramAnnot = null;
        String returnsKey = null;
        FPValue returnsAnnotFn = null;
        MapValue returnsAnnot = null;
        MapValueImpl map = null;
        int state = 0;
        // resume from the frame saved on the strand
        if ($ownerStrand.resumeIndex > 0) {
            // The top frame must be an $annot_func$108Frame, and its field _0 restores the map
            // and _2 to _7 the six locals in declaration order.
            $annot_func$108Frame frame = ($annot_func$108Frame) $ownerStrand.frames[--$ownerStrand.resumeIndex];
            map = (MapValueImpl) frame._0;
            paramKey = frame._2;
            paramAnnotFn = frame._3;
            paramAnnot = frame._4;
            returnsKey = frame._5;
            returnsAnnotFn = frame._6;
            returnsAnnot = frame._7;
            state = frame.state;
        }

        // Resume example: a frame saved with state 3 jumps past case 0 and the first call. It
        // reapplies the returnsAnnotFn restored from _6 and stores the result next to the
        // "$param$.key" entry already in the restored map.
        switch (state) {
            case 0:
                map = new MapValueImpl(new BMapType(BTypes.typeAny));
                paramKey = "$param$.key";
                paramAnnotFn = new FPValue(http_request::$annot_func$107$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                state = 1;
                // the annotation function may yield the strand
                paramAnnot = (MapValue) paramAnnotFn.apply(new Object[]{$ownerStrand});
                if ($ownerStrand.isYielded()) {
                    break;
                }
                // The key comes from the local rather than a literal, so a resumed run stores
                // under the value that was saved in frame _2.
                MapUtils.handleMapStore(map, paramKey, paramAnnot);
                returnsKey = "$returns$";
                returnsAnnotFn = new FPValue(http_request::$annot_func$109$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 2:
            case 3:
                // State 3 is the resume point for this second call. Setting it before apply means
                // a yield here is recorded as 3 and never as 1.
                state = 3;
                returnsAnnot = (MapValue) returnsAnnotFn.apply(new Object[]{$ownerStrand});
                if ($ownerStrand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore(map, returnsKey, returnsAnnot);
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                // Returning here skips the frame push, so a completed run leaves no frame of this
                // method on the strand.
                return map;
            default:
                break;
        }
        // yielded or unknown state: save the frame so the strand can resume later
        $annot_func$108Frame frame = new $annot_func$108Frame();
        frame._0 = map;
        frame._2 = paramKey;
        frame._3 = paramAnnotFn;
        frame._4 = paramAnnot;
        frame._5 = returnsKey;
        frame._6 = returnsAnnotFn;
        frame._7 = returnsAnnot;
        // State is saved as last set. A run that broke out of case 1 saves 1, and one that broke
        // out of case 3 saves 3. An out-of-range state that was restored is pushed back unchanged.
        frame.state = state;
        $ownerStrand.frames[$ownerStrand.resumeIndex++] = frame;
        return map;
    }

    /**
     * Leaf used by $annot_func$110. It returns a new map whose one entry sets the tainted
     * annotation to true.
     */
    public static MapValue $annot_func$111(Strand $ownerStrand) {
        $ownerStrand.updateChannelDetails(new ChannelDetails[0]);
        if ($ownerStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String pendingKey = null;
        Object pendingValue = null;
        boolean pendingFlag = false;
        int state = 0;
        // resume from the frame saved on the strand
        if ($ownerStrand.resumeIndex > 0) {
            $annot_func$111Frame frame = ($annot_func$111Frame) $ownerStrand.frames[--$ownerStrand.resumeIndex];
            pendingKey = frame._2;
            pendingValue = frame._3;
            pendingFlag = frame._4;
            state = frame.state;
        }

        MapValueImpl map = null;
        switch (state) {
            case 0:
                map = new MapValueImpl(new BMapType(BTypes.typeAny));
                // This store is the only work on the state 0 path. States 1 to 5 go straight to
                // the shared break.
                MapUtils.handleMapStore(map, "ballerina/lang.annotations:tainted", true);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                {
                    // unknown state: save the frame so the strand can resume later
                    $annot_func$111Frame frame = new $annot_func$111Frame();
                    frame._0 = map;
                    frame._2 = pendingKey;
                    frame._3 = pendingValue;
                    frame._4 = pendingFlag;
                    frame.state = state;
                    $ownerStrand.frames[$ownerStrand.resumeIndex++] = frame;
                    return map;
                }
        }
        return map;
    }

    /**
     * Builds a one-entry map with "$returns$" holding the tainted map from $annot_func$111. It is
     * a single-call form of the two-call machine: state 1 marks the call to retry, and states 2 to
     * 7 return the finished map.
     */
    public static MapValue $annot_func$110(Strand $ownerStrand) {
        $ownerStrand.updateChannelDetails(new ChannelDetails[0]);
        if ($ownerStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String returnsKey = null;
        FPValue returnsAnnotFn = null;
        MapValue returnsAnnot = null;
        MapValueImpl map = null;
        int state = 0;
        // resume from the frame saved on the strand
        if ($ownerStrand.resumeIndex > 0) {
            // The frame layout is _0 map, _2 key, _3 function value, _4 result, plus state,
            // which is shorter than the layout of the two-entry builders.
            $annot_func$110Frame frame = ($annot_func$110Frame) $ownerStrand.frames[--$ownerStrand.resumeIndex];
            map = (MapValueImpl) frame._0;
            returnsKey = frame._2;
            returnsAnnotFn = frame._3;
            returnsAnnot = frame._4;
            state = frame.state;
        }

        switch (state) {
            case 0:
                map = new MapValueImpl(new BMapType(BTypes.typeAny));
                returnsKey = "$returns$";
                returnsAnnotFn = new FPValue(http_request::$annot_func$111$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            // A yield here saves state 1 with map already created. The resumed run reuses that map
            // and its key rather than building new ones.
            case 1:
                state = 1;
                // the annotation function may yield the strand
                returnsAnnot = (MapValue) returnsAnnotFn.apply(new Object[]{$ownerStrand});
                if ($ownerStrand.isYielded()) {
                    break;
                }
                // Trace of a run with no yield: state 0 creates the map and the function value,
                // state 1 applies the adapter, this store produces {"$returns$":
                // {"ballerina/lang.annotations:tainted": true}}, and the fall into case 2 returns
                // it.
                MapUtils.handleMapStore(map, returnsKey, returnsAnnot);
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return map;
            // A state outside 0 to 7 returns the restored map and pushes the same state back.
            default:
                break;
        }
        // yielded or unknown state: save the frame so the strand can resume later
        $annot_func$110Frame frame = new $annot_func$110Frame();
        // Only four values plus state are saved, matching the four reads in the restore block. The
        // two-entry builders also save _5 to _7, but this layout has nothing in those slots.
        frame._0 = map;
        frame._2 = returnsKey;
        frame._3 = returnsAnnotFn;
        frame._4 = returnsAnnot;
        frame.state = state;
        $ownerStrand.frames[$ownerStrand.resumeIndex++] = frame;
        return map;
    }

    /**
     * Tainted leaf applied by $annot_func$112. Its map holds one entry, the tainted annotation set
     * to true.
     */
    public static MapValue $annot_func$113(Strand $ownerStrand) {
        $ownerStrand.updateChannelDetails(new ChannelDetails[0]);
        if ($ownerStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String pendingKey = null;
        Object pendingValue = null;
        boolean pendingFlag = false;
        int state = 0;
        // resume from the frame saved on the strand
        if ($ownerStrand.resumeIndex > 0) {
            $annot_func$113Frame frame = ($annot_func$113Frame) $ownerStrand.frames[--$ownerStrand.resumeIndex];
            pendingKey = frame._2;
            pendingValue = frame._3;
            pendingFlag = frame._4;
            state = frame.state;
        }

        MapValueImpl map = null;
        switch (state) {
            case 0:
                map = new MapValueImpl(new BMapType(BTypes.typeAny));
                // On a resumed entry with state 0 the same store runs again on a new map, so
                // reading the frame does not change the result for that state.
                MapUtils.handleMapStore(map, "ballerina/lang.annotations:tainted", true);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                {
                    // unknown state: save the frame so the strand can resume later
                    $annot_func$113Frame frame = new $annot_func$113Frame();
                    frame._0 = map;
                    frame._2 = pendingKey;
                    frame._3 = pendingValue;
                    frame._4 = pendingFlag;
                    frame.state = state;
                    $ownerStrand.frames[$ownerStrand.resumeIndex++] = frame;
                    return map;
                }
        }
        return map;
    }

    /**
     * Same single-call machine as $annot_func$110, with $annot_func$113 supplying the "$returns$"
     * value.
     */
    public static MapValue $annot_func$112(Strand $ownerStrand) {
        $ownerStrand.updateChannelDetails(new ChannelDetails[0]);
        if ($ownerStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String returnsKey = null;
        FPValue returnsAnnotFn = null;
        MapValue returnsAnnot = null;
        MapValueImpl map = null;
        int state = 0;
        // resume from the frame saved on the strand
        if ($ownerStrand.resumeIndex > 0) {
            $annot_func$112Frame frame = ($annot_func$112Frame) $ownerStrand.frames[--$ownerStrand.resumeIndex];
            map = (MapValueImpl) frame._0;
            returnsKey = frame._2;
            returnsAnnotFn = frame._3;
            returnsAnnot = frame._4;
            state = frame.state;
        }

        switch (state) {
            case 0:
                map = new MapValueImpl(new BMapType(BTypes.typeAny));
                returnsKey = "$returns$";
                returnsAnnotFn = new FPValue(http_request::$annot_func$113$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                state = 1;
                // the annotation function may yield the strand
                returnsAnnot = (MapValue) returnsAnnotFn.apply(new Object[]{$ownerStrand});
                if ($ownerStrand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore(map, returnsKey, returnsAnnot);
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return map;
            default:
                break;
        }
        // yielded or unknown state: save the frame so the strand can resume later
        $annot_func$112Frame frame = new $annot_func$112Frame();
        frame._0 = map;
        frame._2 = returnsKey;
        frame._3 = returnsAnnotFn;
        frame._4 = returnsAnnot;
        // Saving state 1 here means the next entry with resumeIndex above zero re-applies the
        // function restored from _3.
        frame.state = state;
        $ownerStrand.frames[$ownerStrand.resumeIndex++] = frame;
        return map;
    }

    /**
     * Tainted leaf for $annot_func$114. It returns a new one-entry map with the tainted annotation
     * set to true.
     */
    public static MapValue $annot_func$115(Strand $ownerStrand) {
        $ownerStrand.updateChannelDetails(new ChannelDetails[0]);
        if ($ownerStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String pendingKey = null;
        Object pendingValue = null;
        boolean pendingFlag = false;
        int state = 0;
        // resume from the frame saved on the strand
        if ($ownerStrand.resumeIndex > 0) {
            $annot_func$115Frame frame = ($annot_func$115Frame) $ownerStrand.frames[--$ownerStrand.resumeIndex];
            pendingKey = frame._2;
            pendingValue = frame._3;
            pendingFlag = frame._4;
            state = frame.state;
        }

        MapValueImpl map = null;
        switch (state) {
            case 0:
                map = new MapValueImpl(new BMapType(BTypes.typeAny));
                // The value stored is the boolean true and the key is the full annotation name, so
                // readers look up the name and test the flag.
                MapUtils.handleMapStore(map, "ballerina/lang.annotations:tainted", true);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                {
                    // unknown state: save the frame so the strand can resume later
                    $annot_func$115Frame frame = new $annot_func$115Frame();
                    frame._0 = map;
                    frame._2 = pendingKey;
                    frame._3 = pendingValue;
                    frame._4 = pendingFlag;
                    frame.state = state;
                    $ownerStrand.frames[$ownerStrand.resumeIndex++] = frame;
                    return map;
                }
        }
        return map;
    }

    /**
     * Single-call builder that places the map from $annot_func$115 under "$returns$".
     */
    public static MapValue $annot_func$114(Strand $ownerStrand) {
        $ownerStrand.updateChannelDetails(new ChannelDetails[0]);
        // Cancellation is checked only on entry. After the nested apply returns, this method does
        // not check it again before storing and returning.
        if ($ownerStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String returnsKey = null;
        FPValue returnsAnnotFn = null;
        MapValue returnsAnnot = null;
        MapValueImpl map = null;
        int state = 0;
        // resume from the frame saved on the strand
        if ($ownerStrand.resumeIndex > 0) {
            // If another method's frame is on top, this cast fails after resumeIndex has already
            // been decremented.
            $annot_func$114Frame frame = ($annot_func$114Frame) $ownerStrand.frames[--$ownerStrand.resumeIndex];
            map = (MapValueImpl) frame._0;
            returnsKey = frame._2;
            returnsAnnotFn = frame._3;
            returnsAnnot = frame._4;
            state = frame.state;
        }

        switch (state) {
            case 0:
                map = new MapValueImpl(new BMapType(BTypes.typeAny));
                returnsKey = "$returns$";
                returnsAnnotFn = new FPValue(http_request::$annot_func$115$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                state = 1;
                // the annotation function may yield the strand
                returnsAnnot = (MapValue) returnsAnnotFn.apply(new Object[]{$ownerStrand});
                // isYielded is checked right after apply and before the store, so a result
                // obtained while the strand yielded is discarded and requested again on resume.
                if ($ownerStrand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore(map, returnsKey, returnsAnnot);
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return map;
            default:
                break;
        }
        // yielded or unknown state: save the frame so the strand can resume later
        $annot_func$114Frame frame = new $annot_func$114Frame();
        frame._0 = map;
        frame._2 = returnsKey;
        frame._3 = returnsAnnotFn;
        frame._4 = returnsAnnot;
        frame.state = state;
        $ownerStrand.frames[$ownerStrand.resumeIndex++] = frame;
        return map;
    }

    /**
     * Tainted leaf for $annot_func$116. It returns a map whose single entry is the tainted
     * annotation set to true.
     */
    public static MapValue $annot_func$117(Strand $ownerStrand) {
        $ownerStrand.updateChannelDetails(new ChannelDetails[0]);
        if ($ownerStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String pendingKey = null;
        Object pendingValue = null;
        boolean pendingFlag = false;
        int state = 0;
        // resume from the frame saved on the strand
        if ($ownerStrand.resumeIndex > 0) {
            $annot_func$117Frame frame = ($annot_func$117Frame) $ownerStrand.frames[--$ownerStrand.resumeIndex];
            pendingKey = frame._2;
            pendingValue = frame._3;
            pendingFlag = frame._4;
            state = frame.state;
        }

        MapValueImpl map = null;
        switch (state) {
            case 0:
                map = new MapValueImpl(new BMapType(BTypes.typeAny));
                // handleMapStore runs only on the state 0 path. For example, a popped frame with
                // state 2 goes straight to the break.
                MapUtils.handleMapStore(map, "ballerina/lang.annotations:tainted", true);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                {
                    // unknown state: save the frame so the strand can resume later
                    $annot_func$117Frame frame = new $annot_func$117Frame();
                    frame._0 = map;
                    frame._2 = pendingKey;
                    frame._3 = pendingValue;
                    frame._4 = pendingFlag;
                    frame.state = state;
                    $ownerStrand.frames[$ownerStrand.resumeIndex++] = frame;
                    return map;
                }
        }
        return map;
    }

    /**
     * Single-call builder that stores the map from $annot_func$117 under "$returns$".
     */
    public static MapValue $annot_func$116(Strand $ownerStrand) {
        $ownerStrand.updateChannelDetails(new ChannelDetails[0]);
        if ($ownerStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String returnsKey = null;
        FPValue returnsAnnotFn = null;
        MapValue returnsAnnot = null;
        MapValueImpl map = null;
        int state = 0;
        // resume from the frame saved on the strand
        if ($ownerStrand.resumeIndex > 0) {
            $annot_func$116Frame frame = ($annot_func$116Frame) $ownerStrand.frames[--$ownerStrand.resumeIndex];
            // map comes from frame _0, so a resumed run goes on filling the same MapValueImpl it
            // created before the yield.
            map = (MapValueImpl) frame._0;
            returnsKey = frame._2;
            returnsAnnotFn = frame._3;
            returnsAnnot = frame._4;
            state = frame.state;
        }

        switch (state) {
            case 0:
                map = new MapValueImpl(new BMapType(BTypes.typeAny));
                returnsKey = "$returns$";
                // A new FPValue is built only in case 0. On resume the one restored from _3 is
                // applied instead.
                returnsAnnotFn = new FPValue(http_request::$annot_func$117$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                state = 1;
                // the annotation function may yield the strand
                returnsAnnot = (MapValue) returnsAnnotFn.apply(new Object[]{$ownerStrand});
                if ($ownerStrand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore(map, returnsKey, returnsAnnot);
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return map;
            default:
                break;
        }
        // yielded or unknown state: save the frame so the strand can resume later
        $annot_func$116Frame frame = new $annot_func$116Frame();
        frame._0 = map;
        frame._2 = returnsKey;
        frame._3 = returnsAnnotFn;
        frame._4 = returnsAnnot;
        frame.state = state;
        $ownerStrand.frames[$ownerStrand.resumeIndex++] = frame;
        return map;
    }

    /**
     * Tainted leaf for $annot_func$118, returning a one-entry map with the tainted annotation set
     * to true.
     */
    public static MapValue $annot_func$119(Strand $ownerStrand) {
        $ownerStrand.updateChannelDetails(new ChannelDetails[0]);
        if ($ownerStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String pendingKey = null;
        Object pendingValue = null;
        boolean pendingFlag = false;
        int state = 0;
        // resume from the frame saved on the strand
        if ($ownerStrand.resumeIndex > 0) {
            // The frame fields are read in the order _2, _3, _4, the same order in which the
            // default branch writes them.
            $annot_func$119Frame frame = ($annot_func$119Frame) $ownerStrand.frames[--$ownerStrand.resumeIndex];
            pendingKey = frame._2;
            pendingValue = frame._3;
            pendingFlag = frame._4;
            state = frame.state;
        }

        MapValueImpl map = null;
        switch (state) {
            case 0:
                map = new MapValueImpl(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(map, "ballerina/lang.annotations:tainted", true);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                {
                    // unknown state: save the frame so the strand can resume later
                    $annot_func$119Frame frame = new $annot_func$119Frame();
                    frame._0 = map;
                    frame._2 = pendingKey;
                    frame._3 = pendingValue;
                    frame._4 = pendingFlag;
                    frame.state = state;
                    $ownerStrand.frames[$ownerStrand.resumeIndex++] = frame;
                    return map;
                }
        }
        return map;
    }

    /**
     * Single-call builder that stores the map from $annot_func$119 under "$returns$".
     */
    public static MapValue $annot_func$118(Strand $ownerStrand) {
        $ownerStrand.updateChannelDetails(new ChannelDetails[0]);
        if ($ownerStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String returnsKey = null;
        FPValue returnsAnnotFn = null;
        MapValue returnsAnnot = null;
        MapValueImpl map = null;
        int state = 0;
        // resume from the frame saved on the strand
        if ($ownerStrand.resumeIndex > 0) {
            $annot_func$118Frame frame = ($annot_func$118Frame) $ownerStrand.frames[--$ownerStrand.resumeIndex];
            map = (MapValueImpl) frame._0;
            returnsKey = frame._2;
            returnsAnnotFn = frame._3;
            returnsAnnot = frame._4;
            state = frame.state;
        }

        switch (state) {
            case 0:
                map = new MapValueImpl(new BMapType(BTypes.typeAny));
                returnsKey = "$returns$";
                returnsAnnotFn = new FPValue(http_request::$annot_func$119$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                state = 1;
                // the annotation function may yield the strand
                returnsAnnot = (MapValue) returnsAnnotFn.apply(new Object[]{$ownerStrand});
                if ($ownerStrand.isYielded()) {
                    // The break leaves the switch with state still 1, which is the value the frame
                    // below records.
                    break;
                }
                MapUtils.handleMapStore(map, returnsKey, returnsAnnot);
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                // States 2 to 7 lead here, whether reached by falling through after the store or
                // by restoring a state in that range, which returns the restored map as it is.
                return map;
            default:
                break;
        }
        // yielded or unknown state: save the frame so the strand can resume later
        $annot_func$118Frame frame = new $annot_func$118Frame();
        frame._0 = map;
        frame._2 = returnsKey;
        frame._3 = returnsAnnotFn;
        frame._4 = returnsAnnot;
        frame.state = state;
        $ownerStrand.frames[$ownerStrand.resumeIndex++] = frame;
        return map;
    }

    /**
     * Tainted leaf for $annot_func$120. It returns a map with one entry, the tainted annotation
     * set to true.
     */
    public static MapValue $annot_func$121(Strand $ownerStrand) {
        $ownerStrand.updateChannelDetails(new ChannelDetails[0]);
        if ($ownerStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String pendingKey = null;
        Object pendingValue = null;
        boolean pendingFlag = false;
        int state = 0;
        // resume from the frame saved on the strand
        if ($ownerStrand.resumeIndex > 0) {
            $annot_func$121Frame frame = ($annot_func$121Frame) $ownerStrand.frames[--$ownerStrand.resumeIndex];
            pendingKey = frame._2;
            pendingValue = frame._3;
            pendingFlag = frame._4;
            state = frame.state;
        }

        MapValueImpl map = null;
        switch (state) {
            case 0:
                map = new MapValueImpl(new BMapType(BTypes.typeAny));
                // Example: a strand with resumeIndex 0 gets a map of size one from this store, and
                // nothing is pushed.
                MapUtils.handleMapStore(map, "ballerina/lang.annotations:tainted", true);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                {
                    // unknown state: save the frame so the strand can resume later
                    $annot_func$121Frame frame = new $annot_func$121Frame();
                    frame._0 = map;
                    frame._2 = pendingKey;
                    frame._3 = pendingValue;
                    frame._4 = pendingFlag;
                    frame.state = state;
                    $ownerStrand.frames[$ownerStrand.resumeIndex++] = frame;
                    return map;
                }
        }
        return map;
    }

    /**
     * Single-call builder that places the map from $annot_func$121 under "$returns$".
     */
    public static MapValue $annot_func$120(Strand $ownerStrand) {
        $ownerStrand.updateChannelDetails(new ChannelDetails[0]);
        if ($ownerStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String returnsKey = null;
        FPValue returnsAnnotFn = null;
        MapValue returnsAnnot = null;
        MapValueImpl map = null;
        int state = 0;
        // resume from the frame saved on the strand
        if ($ownerStrand.resumeIndex > 0) {
            $annot_func$120Frame frame = ($annot_func$120Frame) $ownerStrand.frames[--$ownerStrand.resumeIndex];
            map = (MapValueImpl) frame._0;
            returnsKey = frame._2;
            returnsAnnotFn = frame._3;
            returnsAnnot = frame._4;
            state = frame.state;
        }

        switch (state) {
            case 0:
                map = new MapValueImpl(new BMapType(BTypes.typeAny));
                // "$returns$" is the same key the two-entry builders use for their second entry,
                // so both shapes expose the result annotation under one name.
                returnsKey = "$returns$";
                returnsAnnotFn = new FPValue(http_request::$annot_func$121$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                state = 1;
                // the annotation function may yield the strand
                returnsAnnot = (MapValue) returnsAnnotFn.apply(new Object[]{$ownerStrand});
                if ($ownerStrand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore(map, returnsKey, returnsAnnot);
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                // No frame is pushed on this return, so a completed call leaves the strand's stack
                // as it found it after the pop.
                return map;
            default:
                break;
        }
        // yielded or unknown state: save the frame so the strand can resume later
        $annot_func$120Frame frame = new $annot_func$120Frame();
        frame._0 = map;
        frame._2 = returnsKey;
        frame._3 = returnsAnnotFn;
        frame._4 = returnsAnnot;
        frame.state = state;
        $ownerStrand.frames[$ownerStrand.resumeIndex++] = frame;
        return map;
    }

    /**
     * Tainted leaf for $annot_func$122, returning a new map whose one entry sets the tainted
     * annotation to true.
     */
    public static MapValue $annot_func$123(Strand $ownerStrand) {
        $ownerStrand.updateChannelDetails(new ChannelDetails[0]);
        if ($ownerStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String pendingKey = null;
        Object pendingValue = null;
        boolean pendingFlag = false;
        int state = 0;
        // resume from the frame saved on the strand
        if ($ownerStrand.resumeIndex > 0) {
            $annot_func$123Frame frame = ($annot_func$123Frame) $ownerStrand.frames[--$ownerStrand.resumeIndex];
            pendingKey = frame._2;
            pendingValue = frame._3;
            pendingFlag = frame._4;
            state = frame.state;
        }

        MapValueImpl map = null;
        switch (state) {
            case 0:
                map = new MapValueImpl(new BMapType(BTypes.typeAny));
                // Only the state 0 path writes an entry. The other listed states reach the return
                // without touching the map.
                MapUtils.handleMapStore(map, "ballerina/lang.annotations:tainted", true);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                {
                    // unknown state: save the frame so the strand can resume later
                    $annot_func$123Frame frame = new $annot_func$123Frame();
                    frame._0 = map;
                    frame._2 = pendingKey;
                    frame._3 = pendingValue;
                    frame._4 = pendingFlag;
                    frame.state = state;
                    $ownerStrand.frames[$ownerStrand.resumeIndex++] = frame;
                    return map;
                }
        }
        return map;
    }

    /**
     * Single-call builder that stores the map from $annot_func$123 under "$returns$".
     */
    public static MapValue $annot_func$122(Strand $ownerStrand) {
        $ownerStrand.updateChannelDetails(new ChannelDetails[0]);
        if ($ownerStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String returnsKey = null;
        FPValue returnsAnnotFn = null;
        MapValue returnsAnnot = null;
        MapValueImpl map = null;
        int state = 0;
        // resume from the frame saved on the strand
        if ($ownerStrand.resumeIndex > 0) {
            $annot_func$122Frame frame = ($annot_func$122Frame) $ownerStrand.frames[--$ownerStrand.resumeIndex];
            map = (MapValueImpl) frame._0;
            returnsKey = frame._2;
            returnsAnnotFn = frame._3;
            returnsAnnot = frame._4;
            state = frame.state;
        }

        switch (state) {
            case 0:
                map = new MapValueImpl(new BMapType(BTypes.typeAny));
                returnsKey = "$returns$";
                returnsAnnotFn = new FPValue(http_request::$annot_func$123$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                state = 1;
                // the annotation function may yield the strand
                returnsAnnot = (MapValue) returnsAnnotFn.apply(new Object[]{$ownerStrand});
                if ($ownerStrand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore(map, returnsKey, returnsAnnot);
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return map;
            default:
                break;
        }
        // yielded or unknown state: save the frame so the strand can resume later
        $annot_func$122Frame frame = new $annot_func$122Frame();
        // The map written to _0 holds any entries made before the yield, so the resumed run keeps
        // them.
        frame._0 = map;
        frame._2 = returnsKey;
        frame._3 = returnsAnnotFn;
        frame._4 = returnsAnnot;
        frame.state = state;
        $ownerStrand.frames[$ownerStrand.resumeIndex++] = frame;
        return map;
    }

    /**
     * Tainted leaf for $annot_func$124. It returns a one-entry map with the tainted annotation set
     * to true.
     */
    public static MapValue $annot_func$125(Strand $ownerStrand) {
        $ownerStrand.updateChannelDetails(new ChannelDetails[0]);
        if ($ownerStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String pendingKey = null;
        Object pendingValue = null;
        boolean pendingFlag = false;
        int state = 0;
        // resume from the frame saved on the strand
        if ($ownerStrand.resumeIndex > 0) {
            $annot_func$125Frame frame = ($annot_func$125Frame) $ownerStrand.frames[--$ownerStrand.resumeIndex];
            pendingKey = frame._2;
            pendingValue = frame._3;
            pendingFlag = frame._4;
            state = frame.state;
        }

        MapValueImpl map = null;
        switch (state) {
            case 0:
                map = new MapValueImpl(new BMapType(BTypes.typeAny));
                // The key and value here match the other tainted leaves, so their results can be
                // used interchangeably as "$returns$" values.
                MapUtils.handleMapStore(map, "ballerina/lang.annotations:tainted", true);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                {
                    // unknown state: save the frame so the strand can resume later
                    $annot_func$125Frame frame = new $annot_func$125Frame();
                    frame._0 = map;
                    frame._2 = pendingKey;
                    frame._3 = pendingValue;
                    frame._4 = pendingFlag;
                    frame.state = state;
                    $ownerStrand.frames[$ownerStrand.resumeIndex++] = frame;
                    return map;
                }
        }
        return map;
    }

    /**
     * Single-call builder that places the map from $annot_func$125 under "$returns$".
     */
    public static MapValue $annot_func$124(Strand $ownerStrand) {
        $ownerStrand.updateChannelDetails(new ChannelDetails[0]);
        if ($ownerStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String returnsKey = null;
        FPValue returnsAnnotFn = null;
        MapValue returnsAnnot = null;
        MapValueImpl map = null;
        int state = 0;
        // resume from the frame saved on the strand
        if ($ownerStrand.resumeIndex > 0) {
            $annot_func$124Frame frame = ($annot_func$124Frame) $ownerStrand.frames[--$ownerStrand.resumeIndex];
            map = (MapValueImpl) frame._0;
            returnsKey = frame._2;
            returnsAnnotFn = frame._3;
            returnsAnnot = frame._4;
            state = frame.state;
        }

        switch (state) {
            case 0:
                map = new MapValueImpl(new BMapType(BTypes.typeAny));
                returnsKey = "$returns$";
                returnsAnnotFn = new FPValue(http_request::$annot_func$125$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                state = 1;
                // the annotation function may yield the strand
                returnsAnnot = (MapValue) returnsAnnotFn.apply(new Object[]{$ownerStrand});
                // When the nested leaf yields, this builder pushes its frame after the leaf's, so
                // on resume its frame is popped first, and the leaf's is popped inside the
                // repeated apply.
                if ($ownerStrand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore(map, returnsKey, returnsAnnot);
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return map;
            default:
                break;
        }
        // yielded or unknown state: save the frame so the strand can resume later
        $annot_func$124Frame frame = new $annot_func$124Frame();
        frame._0 = map;
        frame._2 = returnsKey;
        frame._3 = returnsAnnotFn;
        frame._4 = returnsAnnot;
        frame.state = state;
        $ownerStrand.frames[$ownerStrand.resumeIndex++] = frame;
        return map;
    }

    /**
     * Tainted leaf for $annot_func$126. It returns a map whose one entry is the tainted annotation
     * set to true.
     */
    public static MapValue $annot_func$127(Strand $ownerStrand) {
        $ownerStrand.updateChannelDetails(new ChannelDetails[0]);
        if ($ownerStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String pendingKey = null;
        Object pendingValue = null;
        boolean pendingFlag = false;
        int state = 0;
        // resume from the frame saved on the strand
        if ($ownerStrand.resumeIndex > 0) {
            $annot_func$127Frame frame = ($annot_func$127Frame) $ownerStrand.frames[--$ownerStrand.resumeIndex];
            pendingKey = frame._2;
            pendingValue = frame._3;
            pendingFlag = frame._4;
            state = frame.state;
        }

        MapValueImpl map = null;
        switch (state) {
            case 0:
                map = new MapValueImpl(new BMapType(BTypes.typeAny));
                // On a state 0 path this store runs before the shared break, and the map of size
                // one is returned.
                MapUtils.handleMapStore(map, "ballerina/lang.annotations:tainted", true);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                {
                    // unknown state: save the frame so the strand can resume later
                    $annot_func$127Frame frame = new $annot_func$127Frame();
                    frame._0 = map;
                    frame._2 = pendingKey;
                    frame._3 = pendingValue;
                    frame._4 = pendingFlag;
                    frame.state = state;
                    $ownerStrand.frames[$ownerStrand.resumeIndex++] = frame;
                    return map;
                }
        }
        return map;
    }

    /**
     * Single-call builder that stores the map from $annot_func$127 under "$returns$".
     */
    public static MapValue $annot_func$126(Strand $ownerStrand) {
        $ownerStrand.updateChannelDetails(new ChannelDetails[0]);
        if ($ownerStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String returnsKey = null;
        FPValue returnsAnnotFn = null;
        MapValue returnsAnnot = null;
        MapValueImpl map = null;
        int state = 0;
        // resume from the frame saved on the strand
        if ($ownerStrand.resumeIndex > 0) {
            $annot_func$126Frame frame = ($annot_func$126Frame) $ownerStrand.frames[--$ownerStrand.resumeIndex];
            map = (MapValueImpl) frame._0;
            returnsKey = frame._2;
            returnsAnnotFn = frame._3;
            returnsAnnot = frame._4;
            state = frame.state;
        }

        switch (state) {
            case 0:
                map = new MapValueImpl(new BMapType(BTypes.typeAny));
                returnsKey = "$returns$";
                returnsAnnotFn = new FPValue(http_request::$annot_func$127$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                state = 1;
                // the annotation function may yield the strand
                returnsAnnot = (MapValue) returnsAnnotFn.apply(new Object[]{$ownerStrand});
                if ($ownerStrand.isYielded()) {
                    break;
                }
                // This store is skipped whenever the strand yielded during apply, so the map holds
                // "$returns$" only on runs that finish.
                MapUtils.handleMapStore(map, returnsKey, returnsAnnot);
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return map;
            default:
                break;
        }
        // yielded or unknown state: save the frame so the strand can resume later
        $annot_func$126Frame frame = new $annot_func$126Frame();
        frame._0 = map;
        frame._2 = returnsKey;
        frame._3 = returnsAnnotFn;
        frame._4 = returnsAnnot;
        frame.state = state;
        $ownerStrand.frames[$ownerStrand.resumeIndex++] = frame;
        return map;
    }

    /**
     * Tainted leaf for $annot_func$128. It returns a new map with the tainted annotation set to
     * true.
     */
    public static MapValue $annot_func$129(Strand $ownerStrand) {
        $ownerStrand.updateChannelDetails(new ChannelDetails[0]);
        if ($ownerStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String pendingKey = null;
        Object pendingValue = null;
        boolean pendingFlag = false;
        int state = 0;
        // resume from the frame saved on the strand
        if ($ownerStrand.resumeIndex > 0) {
            $annot_func$129Frame frame = ($annot_func$129Frame) $ownerStrand.frames[--$ownerStrand.resumeIndex];
            pendingKey = frame._2;
            pendingValue = frame._3;
            pendingFlag = frame._4;
            state = frame.state;
        }

        MapValueImpl map = null;
        switch (state) {
            case 0:
                map = new MapValueImpl(new BMapType(BTypes.typeAny));
                // Example: with resumeIndex 0 the method returns
                // {"ballerina/lang.annotations:tainted": true}, and the strand's frame stack is
                // unchanged.
                MapUtils.handleMapStore(map, "ballerina/lang.annotations:tainted", true);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                {
                    // unknown state: save the frame so the strand can resume later
                    $annot_func$129Frame frame = new $annot_func$129Frame();
                    frame._0 = map;
                    frame._2 = pendingKey;
                    frame._3 = pendingValue;
                    frame._4 = pendingFlag;
                    frame.state = state;
                    $ownerStrand.frames[$ownerStrand.resumeIndex++] = frame;
                    return map;
                }
        }
        return map;
    }

    /**
     * Single-call builder that places the map from $annot_func$129 under "$returns$".
     */
    public static MapValue $annot_func$128(Strand $ownerStrand) {
        $ownerStrand.updateChannelDetails(new ChannelDetails[0]);
        if ($ownerStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String returnsKey = null;
        FPValue returnsAnnotFn = null;
        MapValue returnsAnnot = null;
        MapValueImpl map = null;
        int state = 0;
        // resume from the frame saved on the strand
        if ($ownerStrand.resumeIndex > 0) {
            $annot_func$128Frame frame = ($annot_func$128Frame) $ownerStrand.frames[--$ownerStrand.resumeIndex];
            map = (MapValueImpl) frame._0;
            returnsKey = frame._2;
            returnsAnnotFn = frame._3;
            returnsAnnot = frame._4;
            state = frame.state;
        }

        switch (state) {
            case 0:
                map = new MapValueImpl(new BMapType(BTypes.typeAny));
                returnsKey = "$returns$";
                returnsAnnotFn = new FPValue(http_request::$annot_func$129$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                state = 1;
                // the annotation function may yield the strand
                returnsAnnot = (MapValue) returnsAnnotFn.apply(new Object[]{$ownerStrand});
                if ($ownerStrand.isYielded()) {
                    break;
                }
                // Trace: with no yield, state 0 sets up the key and the function, state 1 applies
                // it and stores the result, and the fall into case 2 returns the one-entry map.
                MapUtils.handleMapStore(map, returnsKey, returnsAnnot);
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return map;
            default:
                break;
        }
        // yielded or unknown state: save the frame so the strand can resume later
        $annot_func$128Frame frame = new $annot_func$128Frame();
        frame._0 = map;
        frame._2 = returnsKey;
        frame._3 = returnsAnnotFn;
        frame._4 = returnsAnnot;
        frame.state = state;
        // The frame is pushed only on the yield path or for a state outside 0 to 7. Every other
        // path returns earlier.
        $ownerStrand.frames[$ownerStrand.resumeIndex++] = frame;
        return map;
    }

    /**
     * Adapter in the Object[]-taking form that an FPValue wraps. It casts args[0] to Strand and
     * delegates, so the caller must put the strand first, as $annot_func$105 does when filling
     * "$param$.key".
     */
    public static Object $annot_func$104$lambda$(Object[] args) {
        return $annot_func$104((Strand) args[0]);
    }

    /**
     * Adapter that $annot_func$105 wraps for its "$returns$" entry. It reads only args[0].
     */
    public static Object $annot_func$106$lambda$(Object[] args) {
        return $annot_func$106((Strand) args[0]);
    }

    /**
     * Adapter that $annot_func$108 wraps for its "$param$.key" entry. It passes the strand from
     * args[0] to the untainted leaf.
     */
    public static Object $annot_func$107$lambda$(Object[] args) {
        return $annot_func$107((Strand) args[0]);
    }

    /**
     * Adapter that $annot_func$108 wraps for its "$returns$" entry. Elements after args[0] are
     * ignored.
     */
    public static Object $annot_func$109$lambda$(Object[] args) {
        return $annot_func$109((Strand) args[0]);
    }

    /**
     * Adapter that $annot_func$110 wraps. It casts the first element to Strand and returns the
     * leaf's map as Object.
     */
    public static Object $annot_func$111$lambda$(Object[] args) {
        return $annot_func$111((Strand) args[0]);
    }

    /**
     * Adapter that $annot_func$112 wraps. A non-Strand first element fails the cast before the
     * leaf runs.
     */
    public static Object $annot_func$113$lambda$(Object[] args) {
        return $annot_func$113((Strand) args[0]);
    }

    /**
     * Adapter that $annot_func$114 wraps. It delegates to the tainted leaf with the strand from
     * args[0].
     */
    public static Object $annot_func$115$lambda$(Object[] args) {
        return $annot_func$115((Strand) args[0]);
    }

    /**
     * Adapter that $annot_func$116 wraps. It returns the leaf's map unchanged as Object.
     */
    public static Object $annot_func$117$lambda$(Object[] args) {
        return $annot_func$117((Strand) args[0]);
    }

    /**
     * Adapter that $annot_func$118 wraps. It reads only the first array element.
     */
    public static Object $annot_func$119$lambda$(Object[] args) {
        return $annot_func$119((Strand) args[0]);
    }

    /**
     * Adapter that $annot_func$120 wraps. It delegates with the strand cast from args[0].
     */
    public static Object $annot_func$121$lambda$(Object[] args) {
        return $annot_func$121((Strand) args[0]);
    }

    /**
     * Adapter that $annot_func$122 wraps. It hands the strand straight to the tainted leaf.
     */
    public static Object $annot_func$123$lambda$(Object[] args) {
        return $annot_func$123((Strand) args[0]);
    }

    /**
     * Adapter that $annot_func$124 wraps. Its result is cast back to MapValue by the caller.
     */
    public static Object $annot_func$125$lambda$(Object[] args) {
        return $annot_func$125((Strand) args[0]);
    }

    /**
     * Adapter that $annot_func$126 wraps. It forwards the strand from args[0].
     */
    public static Object $annot_func$127$lambda$(Object[] args) {
        return $annot_func$127((Strand) args[0]);
    }

    /**
     * Adapter that $annot_func$128 wraps, the last of the single-call pairs. It delegates with the
     * strand cast from args[0].
     */
    public static Object $annot_func$129$lambda$(Object[] args) {
        return $annot_func$129((Strand) args[0]);
    }
}
