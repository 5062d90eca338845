package X;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;

/**
 * Signs the gateway handshake with the install's key (HMAC-SHA256, base64).
 */
public final class NgwSecureAuthenticator {
    private final NgwKeyStore keyStore;

    /** Reads the key at once, so a broken key store fails here rather than later. */
    public NgwSecureAuthenticator(NgwKeyStore keyStore) {
        this.keyStore = keyStore;
        keyStore.key();
    }

    public String sign(String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(keyStore.key());
            return Base64.encodeToString(mac.doFinal(message.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Cannot sign", e);
        }
    }
}
