package X;

/**
 * Names of the streaming formats, by code: 0 dash, 1 dash live, 2 hls, 3 progressive download.
 */
public final class StreamingFormats {
    private static final String[] VALUES = {"dash", "dash_live", "hls", "progressive"};

    private StreamingFormats() {
    }

    public static String toValue(Integer format) {
        if (format == null || format < 0 || format >= VALUES.length) {
            return "unknown";
        }
        return VALUES[format];
    }
}
