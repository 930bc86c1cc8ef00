/*
 * Checks that the HTTP module's generic client error carries its reason and passes the module's
 * type check. It also checks that the error keeps the message and the very same cause object in a
 * detail map that refuses later writes.
 */
package ballerina.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.junit.jupiter.api.Test;

class HttpErrorsTest {

    @Test
    void genericClientErrorHoldsMessageAndCauseInAFrozenDetail() {
        ErrorValue cause = BallerinaErrors.createError("{test}Cause", "refused");
        ErrorValue error = http_errors.getGenericClientError(new Strand(), "Cannot connect", true, cause, true);

        assertEquals("{ballerina/http}GenericClientError", error.getReason());
        assertTrue(TypeChecker.checkIsType(error, ___init.$type$GenericClientError));
        MapValue detail = (MapValue) error.getDetails();
        assertEquals("Cannot connect", detail.get("message"));
        assertSame(cause, detail.get("cause"));
        // Writing to the detail is expected to raise an ErrorValue, which is how this test
        // observes that the map is frozen.
        assertThrows(ErrorValue.class, () -> MapUtils.handleMapStore(detail, "message", "changed"));
    }
}
