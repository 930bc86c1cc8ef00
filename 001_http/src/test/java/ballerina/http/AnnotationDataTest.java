package ballerina.http;

import static ballerina.http.TestSupport.map;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.belmezo.jvm.scheduling.Strand;
import org.junit.jupiter.api.Test;

class AnnotationDataTest {
    private static final String TAINTED = "ballerina/lang.annotations:tainted";
    private static final String UNTAINTED = "ballerina/lang.annotations:untainted";

    @Test
    void moduleInitStoresTheAnnotationDataOfThreeFunctions() {
        ___init.$moduleInit(new Strand());

        Object tainted = map("$returns$", map(TAINTED, true));
        assertEquals(tainted, ___init.$annotation_data.get("Response.getBinaryPayload"));
        assertEquals(tainted, ___init.$annotation_data.get("BasicAuthHandler.canProcess"));
        assertEquals(tainted, ___init.$annotation_data.get("BearerAuthHandler.canProcess"));
    }

    @Test
    void annotationBuildersReturnTheirMaps() {
        Strand strand = new Strand();
        assertEquals(map("$param$.key", map(UNTAINTED, true), "$returns$", map(TAINTED, true)),
                http_request.$annot_func$105(strand));
        assertEquals(map("$returns$", map(TAINTED, true)), http_response.$annot_func$130(strand));
        assertEquals(map("$param$.path", map(UNTAINTED, true), "$param$.httpVerb", map(UNTAINTED, true)),
                resiliency_http_retry_client.$annot_func$49(strand));
        assertEquals(map("$returns$", map(TAINTED, true)), auth_basic_auth_handler.$annot_func$148(strand));
    }
}
