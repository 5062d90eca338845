/*
 * Captures the context together with its package name and the name of the current process at
 * construction time.
 */
package X;

import android.app.Application;
import android.content.Context;
import android.os.Build;

/**
 * The application context with its package and process names.
 */
public final class ContextInfo {
    public final Context context;
    public final String packageName;
    public final String processName;

    public ContextInfo(Context context) {
        this.context = context;
        this.packageName = context.getPackageName();
        // Before API 28 the application's default process name from its ApplicationInfo is used.
        this.processName = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName()
                : context.getApplicationInfo().processName;
    }
}
