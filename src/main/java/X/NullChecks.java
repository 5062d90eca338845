package X;

import common.Checks;

/**
 * The checks of {@link Checks}; checkNotNullParameter is its parameter check.
 */
public final class NullChecks extends Checks {
    private NullChecks() {
    }

    public static void checkNotNullParameter(Object value, int index) {
        checkParameterNotNull(value, index);
    }

    /** Throws NullPointerException naming the position of the null parameter. */
    public static void checkNotNull(Object value, int index) {
        checkParameterNotNull(value, index);
    }
}
