/*
 * Stand-in for the log module's natives: a debug line, whose message a function value gives.
 */
package ballerina.log;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.FPValue;

public class natives {

    public static void printDebug(Strand strand, FPValue<Object[], Object> message, boolean messageProvided) {
        System.err.println("DEBUG " + message.apply(new Object[] {strand}));
    }
}
