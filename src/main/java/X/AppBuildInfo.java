/*
 * Reads the installed package's version name, version code and debuggable flag once, then caches
 * them in a static field for all later calls.
 */
package X;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app's version, and whether it is an internal (debuggable) build.
 */
public final class AppBuildInfo {
    /**
     * Written without locking, so two racing first calls may each build an instance; both hold the
     * same values.
     */
    private static volatile AppBuildInfo instance;

    public final String versionName;
    public final String buildNumber;
    public final boolean isInternalBuild;

    private AppBuildInfo(String versionName, String buildNumber, boolean isInternalBuild) {
        this.versionName = versionName;
        this.buildNumber = buildNumber;
        this.isInternalBuild = isInternalBuild;
    }

    public static AppBuildInfo get(Context context) {
        AppBuildInfo info = instance;
        if (info == null) {
            // Defaults kept if the package lookup fails: an empty version name and build number
            // "0".
            String versionName = "";
            String buildNumber = "0";
            try {
                PackageInfo pkg = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionName = pkg.versionName == null ? "" : pkg.versionName;
                // The long version code as decimal text, for example code 123 gives "123".
                buildNumber = Long.toString(pkg.getLongVersionCode());
            } catch (PackageManager.NameNotFoundException e) {
                Logger.logException("AppBuildInfo", "Own package not found", e);
            }
            // Read from the application info, so it is set even when the package lookup failed.
            boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            info = new AppBuildInfo(versionName, buildNumber, debuggable);
            instance = info;
        }
        return info;
    }
}
