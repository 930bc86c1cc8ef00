/*
 * Stand-in for the host's service interface through which a module registers its native
 * functions. A host finds providers with java.util.ServiceLoader.
 */
package org.belmezo.spi;

import org.belmezo.natives.NativeElementRepository;

public interface NativeElementProvider {

    void populateNatives(NativeElementRepository repo);
}
