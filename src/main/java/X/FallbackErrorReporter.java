package X;

import android.content.Context;
import android.util.Log;

/**
 * Reports errors when the regular error reporting could not be set up: to the system log, with
 * the package that had them.
 */
public final class FallbackErrorReporter {
    public static final String TAG = "FallbackErrorReporter";
    private static volatile String sPackageName;

    private FallbackErrorReporter() {
    }

    public static void init(Context context) {
        sPackageName = context.getPackageName();
    }

    public static void report(Context context, Throwable error, String message) {
        String packageName = sPackageName != null ? sPackageName : context.getPackageName();
        Log.e(TAG, packageName + ": " + message, error);
    }
}
