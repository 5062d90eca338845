package X;

/**
 * String helpers.
 */
public final class _0Hw {
    private _0Hw() {
    }

    /** The text without the given suffix; text that does not end with it comes back unchanged. */
    public static String A0G(String suffix, String text) {
        return text.endsWith(suffix) ? text.substring(0, text.length() - suffix.length()) : text;
    }
}
