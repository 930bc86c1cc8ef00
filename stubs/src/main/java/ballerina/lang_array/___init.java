/*
 * Stand-in for the types of the language's array module: the record that an iterator's next
 * returns, and the iterator object.
 */
package ballerina.lang_array;

import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BRecordType;
import org.belmezo.jvm.types.BType;

public class ___init {
    public static BType $type$$anonType$1 = new BRecordType("$anonType$1", "value");
    public static BType $type$$anonType$2 = new BObjectType("$anonType$2", "next");
}
