package common;

/**
 * Names of the {@link ContextTypes} codes, as they appear in JSON.
 */
public final class ContextTypeNames {
    private ContextTypeNames() {
    }

    /** The name of a context type; an unknown code gives its decimal text. */
    public static String of(Integer type) {
        return ContextTypes.BWP.equals(type) ? "BWP" : String.valueOf(type);
    }
}
