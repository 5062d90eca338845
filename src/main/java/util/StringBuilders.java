package util;

/**
 * Small steps of building a string.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    /** Appends text to builder and returns the whole string. */
    public static String appendAndBuild(String text, StringBuilder builder) {
        return builder.append(text).toString();
    }

    /** Appends first, then second, to builder and returns the whole string. */
    public static String appendTwoAndBuild(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }
}
