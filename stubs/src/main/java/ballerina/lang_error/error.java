/*
 * Stand-in for the language's error module: the detail record of an error.
 */
package ballerina.lang_error;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;

public class error {

    public static MapValue detail(Strand strand, ErrorValue value, boolean valueProvided) {
        return (MapValue) value.getDetails();
    }
}
