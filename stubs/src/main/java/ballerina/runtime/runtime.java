/*
 * Stand-in for the runtime module: sleep blocks the calling thread.
 */
package ballerina.runtime;

import org.belmezo.jvm.scheduling.Strand;

public class runtime {

    public static void sleep(Strand strand, long millis, boolean millisProvided) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
