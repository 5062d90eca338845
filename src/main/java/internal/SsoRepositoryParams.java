package internal;

import android.net.Uri;

import java.util.Map;

/**
 * Where a single sign-on repository reads each provider type's accounts from.
 */
public final class SsoRepositoryParams {
    public final Map<ProviderType, Uri> providerUris;

    public SsoRepositoryParams(Map<ProviderType, Uri> providerUris) {
        this.providerUris = providerUris;
    }
}
