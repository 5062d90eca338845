/*
 * Reads the base64 key stored under hmac_key; the first call with none stored makes 32 random
 * bytes and saves them, so every later call returns the same key.
 */
package X;

import android.content.Context;
import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.spec.SecretKeySpec;

/**
 * The install's gateway signing key: 32 random bytes made once and kept in the
 * "rti.mqtt.ngw_keys" preferences.
 */
public final class NgwKeyStore {
    private static final String KEY = "hmac_key";
    private final PreferencesReader prefs;

    public NgwKeyStore(Context context) {
        this.prefs = PreferencesProvider.get(context, "rti.mqtt.ngw_keys");
    }

    public synchronized SecretKeySpec key() {
        String stored = prefs.getString(KEY, null);
        byte[] bytes;
        if (stored == null) {
            bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            // commit writes synchronously, so the key is saved before it is returned; the
            // synchronized method keeps two first calls on this store from each making a different
            // key.
            prefs.edit().putString(KEY, Base64.encodeToString(bytes, Base64.NO_WRAP)).commit();
        } else {
            bytes = Base64.decode(stored, Base64.NO_WRAP);
        }
        return new SecretKeySpec(bytes, "HmacSHA256");
    }
}
