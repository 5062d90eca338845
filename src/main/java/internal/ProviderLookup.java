package internal;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import java.util.Map;
import java.util.Set;

/**
 * Gives clients only for content providers served by a package trusted for their authority and
 * signed as this app is.
 */
public final class ProviderLookup {
    private final Map<ProviderKey, Set<String>> trustedPackages;

    public ProviderLookup(Map<ProviderKey, Set<String>> trustedPackages) {
        this.trustedPackages = trustedPackages;
    }

    /** Null when no trusted package with this app's signature serves the uri's authority. */
    public ContentProviderClient acquireClient(Context context, Uri uri) {
        String authority = uri.getAuthority();
        Set<String> packages = trustedPackages.get(new ProviderKey(authority));
        if (packages == null) {
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        ProviderInfo provider = packageManager.resolveContentProvider(authority, 0);
        if (provider == null || !packages.contains(provider.packageName)
                || packageManager.checkSignatures(context.getPackageName(), provider.packageName)
                        != PackageManager.SIGNATURE_MATCH) {
            return null;
        }
        return context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }
}
