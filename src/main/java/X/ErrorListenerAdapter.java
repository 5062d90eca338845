package X;

/**
 * Lets an FbnsErrorListener serve as FbnsErrorReporter's listener; a failing listener is logged.
 */
public final class ErrorListenerAdapter {
    private final FbnsErrorListener listener;

    public ErrorListenerAdapter(FbnsErrorListener listener) {
        this.listener = listener;
    }

    public void report(String tag, String message, Throwable error) {
        try {
            listener.onError(tag, message, error);
        } catch (RuntimeException e) {
            Logger.logException(tag, "Error listener failed", e);
        }
    }
}
