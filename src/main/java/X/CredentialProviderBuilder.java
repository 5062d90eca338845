package X;

import android.content.Context;

import androidx.credentials.CredentialProvider;
import androidx.credentials.CredentialProviderFactory;

/**
 * Finds the credential provider that the credentials library itself would use on this device.
 */
public final class CredentialProviderBuilder {
    private final Context context;

    public CredentialProviderBuilder(Context context) {
        this.context = context;
    }

    /** Null when the device has none. */
    public CredentialProvider findProvider() {
        return new CredentialProviderFactory(context).getBestAvailableProvider(true);
    }
}
