/*
 * Resolves a sender or target package through the current app info fetcher and adds a
 * minimum-version rule on top. verify takes the sender from the intent's auth PendingIntent and
 * reports NOT_INSTALLED when there is none.
 */
package X;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Map;

/**
 * Checks an intent's sender: installed, enabled, trusted, and at least the minimum version given
 * for its package.
 */
public final class FbnsSenderVerifier {
    private final Map<String, Long> minVersions;

    public FbnsSenderVerifier(Map<String, Long> minVersions) {
        this.minVersions = minVersions;
    }

    public FbnsPackageInfoState verify(Intent intent, FbnsSecurityContextHelper helper) {
        String sender = FbnsSecurityContextHelper.senderOf(intent);
        if (sender == null) {
            return new FbnsPackageInfoState(null, FbnsPackageInfoState.NOT_INSTALLED, null);
        }
        return verifyPackage(helper.context, sender);
    }

    public FbnsPackageInfoState verifyPackage(Context context, String packageName) {
        FbnsPackageInfoState state = AppInfoFetchers.current.fetch(context, packageName, PackageManager.GET_SIGNATURES);
        Long min = minVersions.get(packageName);
        // Packages with no entry in minVersions have no floor; e.g. with a minimum of 300, version
        // 299 becomes TOO_OLD while 300 passes unchanged.
        if (state.isValid() && min != null && state.packageInfo.getLongVersionCode() < min) {
            return new FbnsPackageInfoState(packageName, FbnsPackageInfoState.TOO_OLD, state.packageInfo);
        }
        return state;
    }
}
