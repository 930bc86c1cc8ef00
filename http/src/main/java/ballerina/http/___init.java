/*
 * Holds the module's type descriptors as static fields, created when the class loads and shared
 * across the package. RetryClient gives its inferred config the RetryInferredConfig record type.
 * auth_utils builds its error detail and its AuthenticationError from the Detail and
 * AuthenticationError types. $moduleInit runs http.ballerina_http__init_1 until one call to it
 * returns; after that, later calls do nothing.
 */
package ballerina.http;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BErrorType;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BRecordType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * The module's types, its annotation data and its init entry.
 */
public class ___init {
    /**
     * Annotation data of the module's functions, keyed by "Object.method".
     */
    public static MapValue $annotation_data = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));

    /**
     * Each record type is named first, followed by its field names in the order given here.
     */
    public static BType $type$Detail = new BRecordType("Detail", "message");
    public static BType $type$ClientEndpointConfig = new BRecordType("ClientEndpointConfig");
    public static BType $type$RetryInferredConfig = new BRecordType("RetryInferredConfig", "count",
            "intervalInMillis", "backOffFactor", "maxWaitIntervalInMillis", "statusCodes");
    public static BType $type$LoadBalanceActionErrorData = new BRecordType("LoadBalanceActionErrorData",
            "statusCode", "message", "httpActionErr");
    public static BType $type$OutboundAuthConfig = new BRecordType("OutboundAuthConfig", "authHandler");

    /**
     * Error types carry only a name. The reason string an error uses is supplied where the
     * ErrorValue is built, as in auth_utils.
     */
    public static BType $type$GenericClientError = new BErrorType("GenericClientError");
    public static BType $type$AuthenticationError = new BErrorType("AuthenticationError");
    public static BType $type$AllRetryAttemptsFailed = new BErrorType("AllRetryAttemptsFailed");
    public static BType $type$UnsupportedActionError = new BErrorType("UnsupportedActionError");
    public static BType $type$AllLoadBalanceEndpointsFailedError =
            new BErrorType("AllLoadBalanceEndpointsFailedError");

    /**
     * Object types list the method names they declare after the type name. HttpFuture declares
     * none.
     */
    public static BType $type$Client = new BObjectType("Client", "execute");
    public static BType $type$HttpSecureClient = new BObjectType("HttpSecureClient", "execute");
    public static BType $type$HttpClient = new BObjectType("HttpClient", "execute");
    public static BType $type$RetryClient = new BObjectType("RetryClient", "execute");
    public static BType $type$LoadBalanceClient = new BObjectType("LoadBalanceClient", "execute");
    public static BType $type$LoadBalancerRoundRobinRule =
            new BObjectType("LoadBalancerRoundRobinRule", "getNextClient");
    public static BType $type$HttpFuture = new BObjectType("HttpFuture");
    public static BType $type$Request = new BObjectType("Request", "getEntity", "setEntity", "getBinaryPayload");
    public static BType $type$Response = new BObjectType("Response", "getEntity", "getBinaryPayload");
    public static BType $type$Caller = new BObjectType("Caller", "respond");
    public static BType $type$FilterContext = new BObjectType("FilterContext", "getServiceName", "getResourceName");
    public static BType $type$AuthnFilter = new BObjectType("AuthnFilter", "filterRequest", "filterResponse");
    public static BType $type$InboundAuthHandler = new BObjectType("InboundAuthHandler", "canProcess", "process");
    public static BType $type$BasicAuthHandler = new BObjectType("BasicAuthHandler", "canProcess", "process",
            "prepare", "inspect");

    /**
     * Read and written only inside the synchronized $moduleInit, so the class lock guards it.
     */
    private static boolean initialized;

    /**
     * The module's init entry. The annotation data is stored on the first call only.
     */
    public static synchronized void $moduleInit(Strand strand) {
        // The flag is set only after the init call returns. If that call throws, the next
        // $moduleInit runs it again.
        if (!initialized) {
            http.ballerina_http__init_1(strand);
            initialized = true;
        }
    }
}
