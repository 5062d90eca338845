package X;

import android.content.pm.ApplicationInfo;

/**
 * Whether the app may inspect itself at run time: only in a debuggable build.
 */
public final class AppIntrospection {
    public static final boolean enabled =
            (AppContextProvider.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

    private AppIntrospection() {
    }
}
