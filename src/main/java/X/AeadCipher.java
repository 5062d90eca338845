package X;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128-GCM. A sealed message is the format version byte, a random 12-byte nonce, then the
 * ciphertext with its 16-byte tag; the version byte is also authenticated.
 */
public class AeadCipher {
    /** Throws IllegalArgumentException when the key is not 16 bytes. */
    public byte[] encrypt(byte[] key, byte[] plaintext, int version) {
        if (key == null || key.length != 16) {
            throw new IllegalArgumentException("AES-128 needs a 16-byte key");
        }
        byte[] nonce = RandomGenerator.randomBytes(12);
        byte[] header = {(byte) version};
        byte[] sealed;
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
            cipher.updateAAD(header);
            sealed = cipher.doFinal(plaintext);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES-GCM failed", e);
        }
        byte[] out = new byte[1 + nonce.length + sealed.length];
        out[0] = header[0];
        System.arraycopy(nonce, 0, out, 1, nonce.length);
        System.arraycopy(sealed, 0, out, 1 + nonce.length, sealed.length);
        return out;
    }
}
