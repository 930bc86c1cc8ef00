/*
 * Implements an HTTP request filter object whose filterRequest records the service and resource
 * names in the invocation context's attributes, picks a set of authentication handlers, hands the
 * request to them and returns the verdict of isAuthnSuccessful. Each method is a resumable state
 * machine. When a called function yields the strand, the method copies its locals and current
 * state into a frame and pushes it onto strand.frames. A later call with strand.resumeIndex above
 * zero pops that frame and re-enters at the saved state. The handlers live in the single
 * authHandlers field, written by __init through set and read back through get; call, get and set
 * dispatch on string names and throw for any name they do not know.
 */
package ballerina.http;

import ballerina.runtime.invocation_context;

import org.belmezo.jvm.BLock;
import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.MapUtils;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.types.BUnionType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class AuthnFilter extends AbstractObjectValue implements ObjectValue
{
    /**
     * Holds the handlers given to __init; filterRequest reads it only when the value resolved from
     * the context is the Boolean true.
     */
    Object authHandlers;
    public final BLock $lockauthHandlers = new BLock();
    /**
     * Returns the boolean from isAuthnSuccessful for the caller and the authentication result; if
     * any step yields, it saves a frame and returns false, and a later call on the same strand
     * resumes at the step that yielded.
     */
    public boolean filterRequest(Strand strand, ObjectValue caller, boolean callerFlag, ObjectValue request, boolean requestFlag, ObjectValue context, boolean contextFlag)
    {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand stops here with an error before any frame is popped or pushed.
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        // Every local is declared up front so that the resume block and the frame-saving block can
        // copy the full set; each one maps to one numbered frame field.
        Object serviceName = null;
        ObjectValue serviceCtx = null;
        String serviceNameResult = null;
        MapValue serviceAttributes = null;
        MapValue serviceInvocationCtx = null;
        String serviceAttributesKey = null;
        String serviceNameKey = null;
        Object resourceName = null;
        ObjectValue resourceCtx = null;
        String resourceNameResult = null;
        MapValue resourceAttributes = null;
        MapValue resourceInvocationCtx = null;
        String resourceAttributesKey = null;
        String resourceNameKey = null;
        Object authnResult = null;
        Object handlers = null;
        ObjectValue handlersCtx = null;
        Object handlersResult = null;
        int isHandlerArray = 0;
        Object handlersToCheck = null;
        Object handlerList = null;
        Object handlerListTemp = null;
        ObjectValue handlerRequest = null;
        Object handlerListResult = null;
        int handlersFlag = 0;
        Object handlersFlagValue = null;
        Object filterHandlers = null;
        ObjectValue filterSelf = null;
        String filterHandlersKey = null;
        ObjectValue filterHandlersRequest = null;
        Object filterHandlersResult = null;
        Object defaultResult = null;
        boolean defaultSuccess = false;
        ObjectValue callerCtx = null;
        Object finalAuthnResult = null;
        boolean successResult = false;
        int state = 0;
        // Resume a suspended invocation from its saved frame
        if (strand.resumeIndex > 0)
        {
            // Frames form a stack indexed by resumeIndex, so the most recently pushed frame is the
            // one popped here.
            AuthnFilter_filterRequestFrame frame = (AuthnFilter_filterRequestFrame) strand.frames[--strand.resumeIndex];
            caller = frame._2;
            callerFlag = frame._syn0;
            request = frame._3;
            requestFlag = frame._syn1;
            context = frame._4;
            contextFlag = frame._syn2;
            serviceName = frame._5;
            serviceCtx = frame._6;
            serviceNameResult = frame._7;
            serviceAttributes = frame._8;
            serviceInvocationCtx = frame._9;
            serviceAttributesKey = frame._10;
            serviceNameKey = frame._11;
            resourceName = frame._12;
            resourceCtx = frame._13;
            resourceNameResult = frame._14;
            resourceAttributes = frame._15;
            resourceInvocationCtx = frame._16;
            resourceAttributesKey = frame._17;
            resourceNameKey = frame._18;
            authnResult = frame._19;
            handlers = frame._20;
            handlersCtx = frame._21;
            handlersResult = frame._22;
            // Flags held as ints in this method are stored as booleans in the frame, so 1 and 0
            // round-trip through true and false.
            isHandlerArray = frame._23 ? 1 : 0;
            handlersToCheck = frame._24;
            handlerList = frame._25;
            handlerListTemp = frame._26;
            handlerRequest = frame._27;
            handlerListResult = frame._28;
            handlersFlag = frame._29 ? 1 : 0;
            handlersFlagValue = frame._30;
            filterHandlers = frame._31;
            filterSelf = frame._32;
            filterHandlersKey = frame._33;
            filterHandlersRequest = frame._34;
            filterHandlersResult = frame._35;
            defaultResult = frame._36;
            defaultSuccess = frame._37;
            callerCtx = frame._38;
            finalAuthnResult = frame._39;
            successResult = frame._40;
            state = frame.state;
        }
        // Stays false unless the final isAuthnSuccessful step completes; a run that yields returns
        // this default.
        boolean result = false;
        while (true)
        {
            // Case labels fall through on purpose: a fresh run starts at 0 and flows through each
            // step in order, while a resumed run jumps straight to the saved step.
            switch (state)
            {
                case 0:
                    serviceCtx = context;
                case 1:
                    // state is set before the call, so if the call yields, the saved frame
                    // re-enters here and the call is made again on resume.
                    state = 1;
                    serviceNameResult = (String) serviceCtx.call(strand, "getServiceName", new Object[] { });
                    if (strand.isYielded()) {
                        // This break leaves the switch, not the loop, and so reaches the
                        // frame-saving code below the switch.
                        break;
                    }
                    serviceName = serviceNameResult;
                case 2:
                case 3:
                    state = 3;
                    // When resuming after an external call, its result is taken from
                    // strand.returnValue and the flag is cleared, instead of calling
                    // getInvocationContext a second time.
                    if (strand.isBlockedOnExtern())
                    {
                        strand.blockedOnExtern = false;
                        serviceInvocationCtx = (MapValue) strand.returnValue;
                    } else
                    {
                        serviceInvocationCtx = invocation_context.getInvocationContext(strand);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                    serviceAttributesKey = "attributes";
                    // The attributes map is fetched from the invocation context with fillAndGet,
                    // and the service name is stored into it under the key ServiceName.
                    serviceAttributes = (MapValue) serviceInvocationCtx.fillAndGet(serviceAttributesKey);
                    serviceNameKey = "ServiceName";
                    MapUtils.handleMapStore(serviceAttributes, serviceNameKey, serviceName);
                    // The same sequence repeats for the resource name, with its own state numbers
                    // (5 and 7), so a yield in either half resumes at the right call.
                    resourceCtx = context;
                case 4:
                case 5:
                    state = 5;
                    resourceNameResult = (String) resourceCtx.call(strand, "getResourceName", new Object[] { });
                    if (strand.isYielded()) {
                        break;
                    }
                    resourceName = resourceNameResult;
                case 6:
                case 7:
                    state = 7;
                    if (strand.isBlockedOnExtern())
                    {
                        strand.blockedOnExtern = false;
                        resourceInvocationCtx = (MapValue) strand.returnValue;
                    } else
                    {
                        resourceInvocationCtx = invocation_context.getInvocationContext(strand);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                    resourceAttributesKey = "attributes";
                    resourceAttributes = (MapValue) resourceInvocationCtx.fillAndGet(resourceAttributesKey);
                    resourceNameKey = "ResourceName";
                    MapUtils.handleMapStore(resourceAttributes, resourceNameKey, resourceName);
                    handlersCtx = context;
                case 8:
                case 9:
                    state = 9;
                    // The result is treated as one of three shapes: an InboundAuthHandler array,
                    // an array of such arrays, or a Boolean, as the type check and cast below
                    // require.
                    handlersResult = auth_utils.getAuthHandlers(strand, handlersCtx, true);
                    if (strand.isYielded()) {
                        break;
                    }
                    handlers = handlersResult;
                    handlersToCheck = handlers;
                    // For example, a value of type InboundAuthHandler[][] passes this check and is
                    // sent on to state 12 unchanged, while a Boolean fails it and reaches the cast
                    // below.
                    isHandlerArray = TypeChecker.checkIsType(handlersToCheck, new BUnionType(new BType[] { new BArrayType(___init.$type$InboundAuthHandler, -1), new BArrayType(new BArrayType(___init.$type$InboundAuthHandler, -1), -1) })) ? 1 : 0;
                case 10:
                case 11:
                    // Handlers returned from the context take precedence over the filter's own
                    // field; the jump to state 12 skips the Boolean cases entirely.
                    if (isHandlerArray > 0)
                    {
                        handlerListTemp = handlers;
                        handlerList = handlerListTemp;
                        handlerRequest = request;
                        state = 12;
                        continue;
                    }
                    handlersFlagValue = handlers;
                    // This line is reached only when the value is not a handler array; the cast
                    // assumes a Boolean, so any other value raises a ClassCastException.
                    handlersFlag = ((Boolean) handlersFlagValue).booleanValue() ? 1 : 0;
                case 16:
                case 17:
                    // The value true selects the handlers stored in this filter's authHandlers
                    // field, read through get.
                    if (handlersFlag > 0)
                    {
                        filterSelf = this;
                        filterHandlersKey = "authHandlers";
                        filterHandlers = filterSelf.get(filterHandlersKey);
                        filterHandlersRequest = request;
                        state = 18;
                        continue;
                    }
                    // Authentication disabled: treat the request as authenticated
                    defaultSuccess = true;
                    // The value true is cast into the union of boolean and AuthenticationError
                    // before it becomes authnResult.
                    defaultResult = TypeChecker.checkCast(defaultSuccess, new BUnionType(new BType[] { BTypes.typeBoolean, ___init.$type$AuthenticationError }));
                    authnResult = defaultResult;
                // States 14 and 20 are set after the two handleAuthRequest branches, and the
                // default branch falls in from above, so all three ways of producing authnResult
                // meet here.
                case 22:
                case 23:
                case 14:
                case 15:
                case 20:
                case 21:
                case 24:
                case 25:
                    callerCtx = caller;
                    finalAuthnResult = authnResult;
                case 26:
                case 27:
                    state = 27;
                    // Its boolean is the method's answer; on a yield the frame keeps state 27, so
                    // only this call is repeated on resume.
                    successResult = auth_authn_filter.isAuthnSuccessful(strand, callerCtx, true, finalAuthnResult, true);
                    if (strand.isYielded()) {
                        break;
                    }
                    result = successResult;
                    return result;
                // Cases 12/13 and 18/19 sit after the return; they are reached only by setting
                // state and continuing the loop, never by fall-through.
                case 12:
                case 13:
                    state = 13;
                    handlerListResult = auth_authn_filter.handleAuthRequest(strand, handlerList, true, handlerRequest, true);
                    if (strand.isYielded()) {
                        break;
                    }
                    authnResult = handlerListResult;
                    // continue restarts the switch at the meeting point instead of falling into
                    // case 18.
                    state = 14;
                    continue;
                case 18:
                case 19:
                    state = 19;
                    filterHandlersResult = auth_authn_filter.handleAuthRequest(strand, filterHandlers, true, filterHandlersRequest, true);
                    if (strand.isYielded()) {
                        break;
                    }
                    authnResult = filterHandlersResult;
                    state = 20;
                    continue;
                case 28:
                case 29:
                case 30:
                case 31:
                case 32:
                case 33:
                    return result;
                default:
                    break;
            }
            // This code is reached only through a break from the switch. It snapshots every local
            // plus state and pushes the frame at resumeIndex before incrementing it, so the next
            // resumed call pops exactly this frame.
            AuthnFilter_filterRequestFrame frame = new AuthnFilter_filterRequestFrame();
            frame._2 = caller;
            frame._syn0 = callerFlag;
            frame._3 = request;
            frame._syn1 = requestFlag;
            frame._4 = context;
            frame._syn2 = contextFlag;
            frame._5 = serviceName;
            frame._6 = serviceCtx;
            frame._7 = serviceNameResult;
            frame._8 = serviceAttributes;
            frame._9 = serviceInvocationCtx;
            frame._10 = serviceAttributesKey;
            frame._11 = serviceNameKey;
            frame._12 = resourceName;
            frame._13 = resourceCtx;
            frame._14 = resourceNameResult;
            frame._15 = resourceAttributes;
            frame._16 = resourceInvocationCtx;
            frame._17 = resourceAttributesKey;
            frame._18 = resourceNameKey;
            frame._19 = authnResult;
            frame._20 = handlers;
            frame._21 = handlersCtx;
            frame._22 = handlersResult;
            frame._23 = isHandlerArray != 0;
            frame._24 = handlersToCheck;
            frame._25 = handlerList;
            frame._26 = handlerListTemp;
            frame._27 = handlerRequest;
            frame._28 = handlerListResult;
            frame._29 = handlersFlag != 0;
            frame._30 = handlersFlagValue;
            frame._31 = filterHandlers;
            frame._32 = filterSelf;
            frame._33 = filterHandlersKey;
            frame._34 = filterHandlersRequest;
            frame._35 = filterHandlersResult;
            frame._36 = defaultResult;
            frame._37 = defaultSuccess;
            frame._38 = callerCtx;
            frame._39 = finalAuthnResult;
            frame._40 = successResult;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            // Leaves the loop so the method returns result, which is still false at this point.
            break;
        }
        
        return result;
    }
    
    /**
     * A fresh call at state 0 returns true and leaves the response untouched; it keeps the same
     * frame-resume shape as filterRequest but calls nothing that could yield.
     */
    public boolean filterResponse(Strand strand, ObjectValue response, boolean responseFlag, ObjectValue context, boolean contextFlag)
    {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        boolean savedResult = false;
        int state = 0;
        if (strand.resumeIndex > 0)
        {
            AuthnFilter_filterResponseFrame frame = (AuthnFilter_filterResponseFrame) strand.frames[--strand.resumeIndex];
            response = frame._2;
            responseFlag = frame._syn0;
            context = frame._3;
            contextFlag = frame._syn1;
            savedResult = frame._4;
            state = frame.state;
        }
        boolean result = false;
        switch (state)
        {
            case 0:
                result = true;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            // A saved state outside 0 to 5 pushes the frame back onto the stack and returns false.
            default:
                AuthnFilter_filterResponseFrame frame = new AuthnFilter_filterResponseFrame();
                frame._2 = response;
                frame._syn0 = responseFlag;
                frame._3 = context;
                frame._syn1 = contextFlag;
                frame._4 = savedResult;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        
        return result;
    }
    
    /**
     * Stores authHandlers through set, so checkFieldUpdate runs before the field changes;
     * handlersFlag is only carried in the frame.
     */
    public void __init(Strand strand, Object authHandlers, boolean handlersFlag)
    {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object localHandlers = null;
        ObjectValue selfObj = null;
        String fieldName = null;
        Object tempResult = null;
        int state = 0;
        if (strand.resumeIndex > 0)
        {
            AuthnFilter___initFrame frame = (AuthnFilter___initFrame) strand.frames[--strand.resumeIndex];
            authHandlers = frame._2;
            handlersFlag = frame._syn0;
            localHandlers = frame._3;
            selfObj = frame._4;
            fieldName = frame._5;
            tempResult = frame._6;
            state = frame.state;
        }
        switch (state)
        {
            case 0:
                set("authHandlers", authHandlers);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                AuthnFilter___initFrame frame = new AuthnFilter___initFrame();
                frame._2 = authHandlers;
                frame._syn0 = handlersFlag;
                frame._3 = localHandlers;
                frame._4 = selfObj;
                frame._5 = fieldName;
                frame._6 = tempResult;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
        
        return;
    }
    
    public AuthnFilter(BObjectType type){
        super(type);
    }
    
    /**
     * Dispatches by method name using positional arguments; each argument is cast to its parameter
     * type, so an argument of the wrong type fails with ClassCastException, and __init returns
     * null.
     */
    @Override
    public  Object call(Strand strand, String name, Object[] args){
        
        switch (name)
        {
            case "filterRequest":
                return filterRequest(strand,(ObjectValue) args[0],(boolean) args[1],(ObjectValue) args[2],(boolean) args[3],(ObjectValue) args[4],(boolean) args[5]);
            case "filterResponse":
                return filterResponse(strand,(ObjectValue) args[0],(boolean) args[1],(ObjectValue) args[2],(boolean) args[3]);
            case "__init":
                __init(strand,args[0],(boolean) args[1]);
                return null;
        }
        throw new BLangRuntimeException("No such field or method: "+name);
    }
    
    @Override
    public  Object get(String fieldName){
        switch (fieldName)
        {
            case "authHandlers":
                return authHandlers;
        }
        
        throw new BLangRuntimeException("No such field or method: "+fieldName);
    }
    
    @Override
    public  void set(String fieldName, Object value){
        // checkFieldUpdate runs before the name is matched, so the check applies even to names
        // that the switch then rejects.
        checkFieldUpdate(fieldName, value);
        switch (fieldName)
        {
            case "authHandlers":
                authHandlers = value;
                return ;
            default :
                break;
        }
        throw new BLangRuntimeException("No such field or method: "+fieldName);
    }
}
