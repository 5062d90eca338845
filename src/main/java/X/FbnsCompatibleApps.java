package X;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * Lists the allowed apps that could use the push service (installed and trusted) and those that
 * can now (also enabled and recent enough).
 */
public final class FbnsCompatibleApps {
    private FbnsCompatibleApps() {
    }

    public static void collect(Context context, List<String> valid, List<String> current) {
        FbnsAppInfoFetcher fetcher = AppInfoFetchers.current;
        for (String packageName : fetcher.allowedPackages) {
            FbnsPackageInfoState state = fetcher.fetch(context, packageName, PackageManager.GET_SIGNATURES);
            if (state.code != FbnsPackageInfoState.NOT_INSTALLED && state.code != FbnsPackageInfoState.UNTRUSTED) {
                valid.add(packageName);
            }
            if (state.isValid()) {
                current.add(packageName);
            }
        }
    }
}
