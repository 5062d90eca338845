package internal;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import java.util.Map;
import java.util.Set;

/**
 * Gives clients only for content providers served by a package trusted for their authority.
 */
public final class ProviderLookup {
    private final Map<ProviderKey, Set<String>> trustedPackages;

    public ProviderLookup(Map<ProviderKey, Set<String>> trustedPackages) {
        this.trustedPackages = trustedPackages;
    }

    /** Null when no trusted package serves the uri's authority. */
    public ContentProviderClient acquireClient(Context context, Uri uri) {
        String authority = uri.getAuthority();
        Set<String> packages = trustedPackages.get(new ProviderKey(authority));
        if (packages == null) {
            return null;
        }
        ProviderInfo provider = context.getPackageManager().resolveContentProvider(authority, 0);
        if (provider == null || !packages.contains(provider.packageName)) {
            return null;
        }
        return context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }
}
