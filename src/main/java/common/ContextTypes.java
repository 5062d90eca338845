package common;

/**
 * Type codes of the in-app browser contexts.
 */
public final class ContextTypes {
    /** Browse-with-payments context. */
    public static final Integer BWP = 1;

    private ContextTypes() {
    }
}
