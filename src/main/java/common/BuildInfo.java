package common;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Facts about the running build.
 */
public enum BuildInfo {
    INSTANCE;

    /** Internal (employee and developer) builds are the debuggable ones. */
    public boolean isInternalBuild() {
        Context context = AppContext.getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
