/*
 * Tests the http module's annotation data. Module init must fill ___init.$annotation_data, each
 * builder must return its map when run from the start, and a builder resumed from a hand-built
 * frame must write into the map held by that frame.
 */
package ballerina.http;

import static ballerina.http.TestSupport.map;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.MapValue;
import org.junit.jupiter.api.Test;

class AnnotationDataTest {
    /**
     * Keys of the inner maps; in every expected value they map to true.
     */
    private static final String TAINTED = "ballerina/lang.annotations:tainted";
    private static final String UNTAINTED = "ballerina/lang.annotations:untainted";

    @Test
    void moduleInitStoresTheAnnotationDataOfThreeFunctions() {
        // Only three keys are checked, and each must hold the same map that marks the return value
        // tainted.
        ___init.$moduleInit(new Strand());

        Object tainted = map("$returns$", map(TAINTED, true));
        assertEquals(tainted, ___init.$annotation_data.get("Response.getBinaryPayload"));
        assertEquals(tainted, ___init.$annotation_data.get("BasicAuthHandler.canProcess"));
        assertEquals(tainted, ___init.$annotation_data.get("BearerAuthHandler.canProcess"));
    }

    @Test
    void annotationBuildersReturnTheirMaps() {
        Strand strand = new Strand();
        // No frame has been pushed, so each builder runs from the start and must build its whole
        // map.
        assertEquals(map("$param$.key", map(UNTAINTED, true), "$returns$", map(TAINTED, true)),
                http_request.$annot_func$105(strand));
        assertEquals(map("$returns$", map(TAINTED, true)), http_response.$annot_func$130(strand));
        assertEquals(map("$param$.path", map(UNTAINTED, true), "$param$.httpVerb", map(UNTAINTED, true)),
                resiliency_http_retry_client.$annot_func$49(strand));
        assertEquals(map("$returns$", map(TAINTED, true)), auth_basic_auth_handler.$annot_func$148(strand));
    }

    @Test
    void resumedBuildersStoreIntoTheMapSavedInTheirFrame() {
        Strand strand = new Strand();
        // Mimics a yield. A frame with state 1, an empty map in _0, a key and a function pointer
        // is pushed the way the resumable functions push theirs, so the next call pops it instead
        // of starting over.
        $annot_func$105Frame requestFrame = new $annot_func$105Frame();
        requestFrame._0 = map();
        requestFrame._2 = "$param$.key";
        requestFrame._3 = new FPValue(http_request::$annot_func$104$lambda$, null);
        requestFrame.state = 1;
        strand.frames[strand.resumeIndex++] = requestFrame;
        MapValue resumed = http_request.$annot_func$105(strand);
        // assertSame checks identity: the builder must return the very map saved in the frame, now
        // holding both entries, not a new map.
        assertSame(requestFrame._0, resumed);
        assertEquals(map("$param$.key", map(UNTAINTED, true), "$returns$", map(TAINTED, true)), resumed);

        $annot_func$148Frame handlerFrame = new $annot_func$148Frame();
        handlerFrame._0 = map();
        handlerFrame._2 = "$returns$";
        // The function pointer receives its arguments as an array whose first element is the
        // strand.
        handlerFrame._3 = new FPValue(args -> auth_basic_auth_handler.$annot_func$149((Strand) args[0]), null);
        handlerFrame.state = 1;
        strand.frames[strand.resumeIndex++] = handlerFrame;
        resumed = auth_basic_auth_handler.$annot_func$148(strand);
        assertSame(handlerFrame._0, resumed);
        assertEquals(map("$returns$", map(TAINTED, true)), resumed);
    }
}
