package X;

/**
 * Logs an error with its cause (see Logger.error).
 */
public final class ErrorLog {
    private ErrorLog() {
    }

    public static void error(String tag, String message, Throwable error) {
        Logger.error(tag, message, error);
    }
}
