/*
 * Looks up the app's own PackageInfo through AppContextProvider once and caches it. Both getters
 * read from that cache; the kind field is stored but not used here.
 */
package X;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app's version name and code, read from the package manager on first use.
 */
public final class BuildInfo {
    public final int kind;
    private PackageInfo packageInfo;

    public BuildInfo(int kind) {
        this.kind = kind;
    }

    /**
     * Synchronized, so threads that call at the same moment do a single lookup and all see the
     * cached result. The checked NameNotFoundException is turned into an unchecked one, so the
     * getters declare none.
     */
    private synchronized PackageInfo packageInfo() {
        if (packageInfo == null) {
            Context context = AppContextProvider.getContext();
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException("The app's own package is not installed", e);
            }
        }
        return packageInfo;
    }

    public String getVersionName() {
        return packageInfo().versionName;
    }

    public long getVersionCode() {
        // getLongVersionCode packs the major version code into the upper 32 bits of the long, and
        // it needs API level 28.
        return packageInfo().getLongVersionCode();
    }
}
