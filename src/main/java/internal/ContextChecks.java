package internal;

import X.Preconditions;

/**
 * Checks on the context a receiver or service is given.
 */
public final class ContextChecks {
    private ContextChecks() {
    }

    /** Throws NullPointerException naming the parameter's position when the context is null. */
    public static void check(Object context, int index) {
        Preconditions.checkNotNull(context, index);
    }
}
