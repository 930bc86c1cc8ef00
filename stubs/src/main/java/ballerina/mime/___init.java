/*
 * Stand-in for the types of the mime module: the entity object.
 */
package ballerina.mime;

import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BType;

public class ___init {
    public static BType $type$Entity = new BObjectType("Entity", "__init", "getHeader", "setHeader");
}
