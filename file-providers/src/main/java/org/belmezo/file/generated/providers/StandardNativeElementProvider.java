/*
 * Registers three native functions of the "ballerina" package "file" with a
 * NativeElementRepository, binding each Listener method name to the class name of its
 * implementation.
 */
package org.belmezo.file.generated.providers;

import org.belmezo.model.types.TypeKind;
import org.belmezo.natives.NativeElementRepository;
import org.belmezo.spi.NativeElementProvider;

public class StandardNativeElementProvider implements NativeElementProvider {

    @Override
    public void populateNatives(NativeElementRepository repo) {
        // Both TypeKind arrays are empty, and the implementing class is given only as a name
        // string, so this code loads no class itself.
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "file", "Listener.initEndpoint", new TypeKind[0], new TypeKind[0],"org.belmezo.stdlib.file.service.endpoint.InitEndpoint"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "file", "Listener.start", new TypeKind[0], new TypeKind[0],"org.belmezo.stdlib.file.service.endpoint.Start"));
        repo.registerNativeFunction(new NativeElementRepository.NativeFunctionDef("ballerina", "file", "Listener.register", new TypeKind[0], new TypeKind[0],"org.belmezo.stdlib.file.service.endpoint.Register"));
    }
}
