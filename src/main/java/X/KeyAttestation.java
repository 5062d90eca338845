package X;

import android.os.Build;

import java.security.KeyStore;
import java.security.KeyStoreException;

/**
 * Attests the app's keys with the platform key store. It is enabled once made on a device whose
 * key store is there and can attest keys (API 24 and later).
 */
public final class KeyAttestation {
    public static final LazySupplier<KeyAttestation> SUPPLIER = new LazySupplier<>(KeyAttestation::new);
    private static volatile boolean sEnabled;

    /** Null when the platform key store is not there (as under Robolectric). */
    public final KeyStore keyStore;

    private KeyAttestation() {
        KeyStore store;
        try {
            store = KeyStore.getInstance("AndroidKeyStore");
        } catch (KeyStoreException e) {
            store = null;
        }
        keyStore = store;
        sEnabled = store != null && Build.VERSION.SDK_INT >= 24;
    }

    public static boolean isEnabled() {
        return sEnabled;
    }

    /** Loads the key store, so that the first attestation does not wait for it. */
    public void warmUp() throws Exception {
        if (keyStore != null) {
            keyStore.load(null);
        }
    }
}
