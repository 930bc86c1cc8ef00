/*
 * Stand-in for the detail record of a plain error.
 */
package ballerina.lang_annotations;

import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.MapValueImpl;

public class _anonType_builtin_0 extends MapValueImpl<String, Object> {

    public _anonType_builtin_0(BType type) {
        super(type);
    }
}
