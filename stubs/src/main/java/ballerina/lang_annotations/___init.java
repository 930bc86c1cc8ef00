/*
 * Stand-in for the types of the language's annotations module: the detail record of a plain
 * error, whose message and cause are both optional.
 */
package ballerina.lang_annotations;

import org.belmezo.jvm.types.BRecordType;
import org.belmezo.jvm.types.BType;

public class ___init {
    public static BType $type$$anonType$builtin$0 = new BRecordType("$anonType$builtin$0");
}
