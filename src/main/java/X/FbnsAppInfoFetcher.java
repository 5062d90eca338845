/*
 * Builds a package's state for the push service from PackageManager. fetch checks, in order, that
 * the package is installed, has application info, is enabled, and is either this app or signed to
 * match it, and the first failing check decides the state's code.
 */
package X;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Collections;
import java.util.List;

/**
 * Looks up app packages for the push service. This in-app service serves this app alone, so
 * allowedPackages holds just its package.
 */
public final class FbnsAppInfoFetcher {
    public final List<String> allowedPackages;

    public FbnsAppInfoFetcher(Context context) {
        // A null context gives an empty list instead of failing.
        this.allowedPackages = context == null
                ? Collections.emptyList() : Collections.singletonList(context.getPackageName());
    }

    public PreferencesProvider preferencesProvider() {
        return PreferencesProvider.INSTANCE;
    }

    /** flags are PackageManager.getPackageInfo's. */
    public FbnsPackageInfoState fetch(Context context, String packageName, int flags) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return new FbnsPackageInfoState(packageName, FbnsPackageInfoState.NOT_INSTALLED, null);
        }
        ApplicationInfo app = info.applicationInfo;
        int code;
        if (app == null) {
            code = FbnsPackageInfoState.NO_APPLICATION;
        } else if (!app.enabled) {
            code = FbnsPackageInfoState.DISABLED;
        } else if (!packageName.equals(context.getPackageName())
                && context.getPackageManager().checkSignatures(context.getPackageName(), packageName)
                        != PackageManager.SIGNATURE_MATCH) {
            // Reached only for another package whose signatures don't match this app's, because
            // this app's own package skips the comparison.
            code = FbnsPackageInfoState.UNTRUSTED;
        } else {
            code = FbnsPackageInfoState.VALID;
        }
        // The PackageInfo comes with every code except NOT_INSTALLED, which has no info to give.
        return new FbnsPackageInfoState(packageName, code, info);
    }
}
