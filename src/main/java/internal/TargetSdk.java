package internal;

import android.content.Context;

/**
 * The target SDK the app is built for, which decides how background work may start.
 */
public final class TargetSdk {
    private TargetSdk() {
    }

    public static boolean isAtLeast(Context context, int level) {
        return context.getApplicationInfo().targetSdkVersion >= level;
    }
}
