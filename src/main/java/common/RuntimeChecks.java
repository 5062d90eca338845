package common;

/**
 * The checks of {@link Checks}, plus one for values a method is about to return.
 */
public final class RuntimeChecks extends Checks {
    private RuntimeChecks() {
    }

    public static void checkResultNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Result must not be null");
        }
    }
}
