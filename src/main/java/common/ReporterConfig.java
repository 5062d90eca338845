package common;

import android.app.Application;
import android.content.Context;

/**
 * What the error reporter needs: the application context, the app id reports are filed under, and
 * whether uncaught exceptions are caught.
 */
public final class ReporterConfig {
    public final Context context;
    public final String appId;
    public final boolean catchUncaught;
    /** The application the context belongs to. */
    public final Application application;

    public ReporterConfig(Context context, String appId, boolean catchUncaught) {
        this.context = context;
        this.appId = appId;
        this.catchUncaught = catchUncaught;
        this.application = context instanceof Application
                ? (Application) context : (Application) context.getApplicationContext();
    }

    /** The app id as given at build time. */
    public static String of(String appId) {
        return appId;
    }
}
