/*
 * getNextClient reads and advances the shared index under $lockindex, so callers on one rule each
 * take a separate step of the cycle. The index lives in the rule, not in the array the caller
 * passes in.
 */
package ballerina.http;

import org.belmezo.jvm.BLock;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * The round-robin rule of a load balancer: each getNextClient returns the client after the one it
 * returned last, starting from the first.
 */
public class LoadBalancerRoundRobinRule extends AbstractObjectValue implements ObjectValue {
    long index;
    public final BLock $lockindex = new BLock();

    public LoadBalancerRoundRobinRule(BObjectType type) {
        super(type);
    }

    public Object getNextClient(Strand strand, ArrayValue loadBalanceClientsArray, boolean clientsFlag) {
        // The lock covers both the read and the advance; without it, two callers could get the
        // same client.
        $lockindex.lock();
        try {
            Object client = loadBalanceClientsArray.getRefValue(index);
            // Wraps to zero after the last entry. With 3 clients, index 0 returns the first and
            // stores 1, and index 2 returns the third and stores 0.
            index = (index + 1) % loadBalanceClientsArray.size();
            return client;
        } finally {
            $lockindex.unlock();
        }
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        if (name.equals("getNextClient")) {
            return getNextClient(strand, (ArrayValue) args[0], (boolean) args[1]);
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String fieldName) {
        if (fieldName.equals("index")) {
            return index;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        checkFieldUpdate(fieldName, value);
        if (fieldName.equals("index")) {
            // A value set here is used as is by the next getNextClient; it is not reduced modulo
            // the array size.
            index = (Long) value;
            return;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
