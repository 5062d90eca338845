package zoo.utils;

/**
 * String builder helper used for log messages.
 */
public final class a_2 {
    private a_2() {
    }

    /** A new StringBuilder that starts with {@code str}. */
    public static StringBuilder h(String str) {
        return new StringBuilder(String.valueOf(str));
    }
}
