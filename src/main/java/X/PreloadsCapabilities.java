/*
 * Holds an unmodifiable view, not a copy, of a set of capability numbers and answers whether a
 * given number is in it.
 */
package X;

import java.util.Collections;
import java.util.Set;

/**
 * The numbered capabilities a preloads service offers.
 */
public final class PreloadsCapabilities {
    private final Set<Integer> capabilities;

    public PreloadsCapabilities(Set<Integer> capabilities) {
        this.capabilities = Collections.unmodifiableSet(capabilities);
    }

    public boolean supports(int capability) {
        return capabilities.contains(capability);
    }
}
