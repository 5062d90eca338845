package shared;

/**
 * The checks of {@link common.Checks}; requireNonNullParameter is its parameter check.
 */
public final class Checks extends common.Checks {
    private Checks() {
    }

    public static void requireNonNullParameter(Object value, int index) {
        checkParameterNotNull(value, index);
    }
}
