/*
 * Stand-in for the host's registry of native functions, kept and looked up by organization,
 * package and function name.
 */
package org.belmezo.natives;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.belmezo.model.types.TypeKind;

public class NativeElementRepository {
    private final Map<String, NativeFunctionDef> functions = new LinkedHashMap<>();

    public void registerNativeFunction(NativeFunctionDef functionDef) {
        functions.put(key(functionDef.getOrgName(), functionDef.getPackageName(), functionDef.getName()),
                functionDef);
    }

    public NativeFunctionDef lookupNativeFunction(String orgName, String packageName, String name) {
        return functions.get(key(orgName, packageName, name));
    }

    public Collection<NativeFunctionDef> getNativeFunctions() {
        return functions.values();
    }

    private static String key(String orgName, String packageName, String name) {
        return orgName + "/" + packageName + ":" + name;
    }

    /**
     * A native function and the Java class that implements it.
     */
    public static class NativeFunctionDef {
        private final String orgName;
        private final String packageName;
        private final String name;
        private final TypeKind[] argTypes;
        private final TypeKind[] retTypes;
        private final String className;

        public NativeFunctionDef(String orgName, String packageName, String name, TypeKind[] argTypes,
                TypeKind[] retTypes, String className) {
            this.orgName = orgName;
            this.packageName = packageName;
            this.name = name;
            this.argTypes = argTypes;
            this.retTypes = retTypes;
            this.className = className;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getName() {
            return name;
        }

        public String getClassName() {
            return className;
        }
    }
}
