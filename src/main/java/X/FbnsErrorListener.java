package X;

import internal.SoftErrorReporter;

/**
 * Files the push service's errors with the app's soft error reporter.
 */
public class FbnsErrorListener {
    public void onError(String tag, String message, Throwable error) {
        SoftErrorReporter.report(tag + ": " + message, error, (short) 0);
    }
}
