/*
 * Registers three native LDAP functions with a NativeElementRepository, each tying the package
 * pair "ballerina", "ldap" and a function name to the fully qualified name of its implementing
 * class, built by joining a shared package prefix with a class name.
 */
package org.belmezo.ldap.generated.providers;

import org.belmezo.model.types.TypeKind;
import org.belmezo.natives.NativeElementRepository;
import org.belmezo.natives.NativeElementRepository.NativeFunctionDef;
import org.belmezo.spi.NativeElementProvider;

/**
 * This class populates the native function repository.
 * 
 */
public class StandardNativeElementProvider implements NativeElementProvider {

    @Override
    public void populateNatives(NativeElementRepository repo) {

          // Both TypeKind arrays are empty in each of the three registrations.
          repo.registerNativeFunction(new NativeFunctionDef(
                "ballerina", "ldap", "getGroups", new TypeKind[]{},
                new TypeKind[]{}, "org.belmezo.stdlib.ldap.nativeimpl."
                        + "GetGroups"));


          repo.registerNativeFunction(new NativeFunctionDef(
                "ballerina", "ldap", "initLdapConnectionContext", new TypeKind[]{},
                new TypeKind[]{}, "org.belmezo.stdlib.ldap.nativeimpl."
                        + "InitLdapConnectionContext"));


          // The registered name doAuthenticate differs from its class name Authenticate, so
          // function and class names cannot be assumed to match.
          repo.registerNativeFunction(new NativeFunctionDef(
                "ballerina", "ldap", "doAuthenticate", new TypeKind[]{},
                new TypeKind[]{}, "org.belmezo.stdlib.ldap.nativeimpl."
                        + "Authenticate"));

    }
}
