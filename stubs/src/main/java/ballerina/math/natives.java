/*
 * Stand-in for the math module's natives: rounding to the closest int.
 */
package ballerina.math;

import org.belmezo.jvm.scheduling.Strand;

public class natives {

    public static long round(Strand strand, double value, boolean valueProvided) {
        return Math.round(value);
    }
}
