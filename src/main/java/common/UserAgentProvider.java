package common;

import android.content.Context;
import android.content.pm.PackageManager;

import internal.AppContext;

/**
 * The User-Agent the app's own HTTP requests send: the app's package and version, then the
 * platform's agent, such as "com.example/1.0 Dalvik/2.1.0 (Linux; U; Android 14; Pixel Build/X)".
 */
public final class UserAgentProvider {
    private UserAgentProvider() {
    }

    public static String get() {
        Context context = AppContext.getContext();
        String version = "0";
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (name != null) {
                version = name;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Our own package is always installed; keep the fallback.
        }
        return context.getPackageName() + "/" + version + " " + System.getProperty("http.agent", "");
    }
}
