package X;

import android.app.Application;

/**
 * Reports the video player's errors as the app's non-fatal errors.
 */
public final class VideoErrorReporter {
    public final Application application;

    public VideoErrorReporter(Application application) {
        this.application = application;
    }

    public void report(String message, Throwable throwable, short id) {
        ErrorReporter2.INSTANCE.report(message, throwable, id);
    }
}
