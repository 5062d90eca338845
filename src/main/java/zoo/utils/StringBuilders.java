package zoo.utils;

/**
 * String builder helper used for log messages.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** A new StringBuilder that starts with {@code str}. */
    public static StringBuilder startingWith(String str) {
        return new StringBuilder(String.valueOf(str));
    }
}
