/*
 * A raw-typed static wrapper around AtomicReference.compareAndSet, with the reference last.
 */
package common;

import java.util.concurrent.atomic.AtomicReference;

/**
 * AtomicReference helpers.
 */
public final class AtomicReferences {
    private AtomicReferences() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static boolean compareAndSet(Object expected, Object update, AtomicReference reference) {
        // Comparison is by identity, as in AtomicReference; true only when the swap happened.
        return reference.compareAndSet(expected, update);
    }
}
