/*
 * __init builds the client array from the config and fixes the rule and the failover flag. execute
 * passes this object itself to performLoadBalanceExecuteAction, with the path, request and verb in
 * that order. The rule is always a new round-robin rule, whatever the config holds, so each
 * LoadBalanceClient keeps its own position in its array. All four fields can also be read and
 * replaced by name through get and set.
 */
package ballerina.http;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * A client that spreads requests over one Client for each target of its config, in the order its
 * lbRule picks them. With failover on, a failed request goes on to the next client.
 */
public class LoadBalanceClient extends AbstractObjectValue implements ObjectValue {
    MapValue config;
    /**
     * Built by createLoadBalanceHttpClientArray; the round-robin rule returns its entries in index
     * order.
     */
    ArrayValue loadBalanceClientsArray;
    ObjectValue lbRule;
    /**
     * Decided once in __init and read back through get.
     */
    boolean failover;

    public LoadBalanceClient(BObjectType type) {
        super(type);
    }

    /**
     * failover is on unless the config turns it off.
     */
    public void __init(Strand strand, MapValue config, boolean configFlag) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        this.config = config;
        // Built before the rule; a cancelled strand never reaches this line.
        loadBalanceClientsArray = (ArrayValue) resiliency_load_balance_client_endpoint
                .createLoadBalanceHttpClientArray(strand, config, true);
        lbRule = new LoadBalancerRoundRobinRule((BObjectType) ___init.$type$LoadBalancerRoundRobinRule);
        // Failover is off only when the config holds exactly Boolean.FALSE; a missing key, null or
        // true all give true.
        failover = !Boolean.FALSE.equals(config.get("failover"));
    }

    public Object execute(Strand strand, String httpVerb, boolean httpVerbFlag, String path, boolean pathFlag,
            ObjectValue request, boolean requestFlag) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        // The argument order changes here: path and request come before the verb.
        return resiliency_load_balance_client_endpoint.performLoadBalanceExecuteAction(strand, this, true, path,
                true, request, true, httpVerb, true);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "execute":
                return execute(strand, (String) args[0], (boolean) args[1], (String) args[2], (boolean) args[3],
                        (ObjectValue) args[4], (boolean) args[5]);
            case "__init":
                __init(strand, (MapValue) args[0], (boolean) args[1]);
                return null;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String fieldName) {
        switch (fieldName) {
            case "config":
                return config;
            case "loadBalanceClientsArray":
                return loadBalanceClientsArray;
            case "lbRule":
                return lbRule;
            case "failover":
                return failover;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "config":
                config = (MapValue) value;
                return;
            case "loadBalanceClientsArray":
                loadBalanceClientsArray = (ArrayValue) value;
                return;
            case "lbRule":
                lbRule = (ObjectValue) value;
                return;
            case "failover":
                // The value is cast to Boolean, so a null value throws on unboxing.
                failover = (Boolean) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
