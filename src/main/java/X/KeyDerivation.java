/*
 * Derives a 32-byte key with scrypt: PBKDF2-HMAC-SHA256 expands the secret into p blocks of 128·r
 * bytes, roMix stirs each block through a table of n earlier states using blockMix and the
 * Salsa20/8 core, and a second PBKDF2 pass keyed by the secret compresses the mixed blocks into
 * the key. The scratch arrays x and v are shared by all p roMix calls.
 */
package X;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * scrypt (RFC 7914) key derivation.
 */
public final class KeyDerivation {
    /** Cost parameters: N = 2^14, r = 8, p = 1; keys are 32 bytes. */
    private static final int COST = 16384;
    private static final int BLOCK_SIZE = 8;
    private static final int PARALLELISM = 1;
    private static final int KEY_LENGTH = 32;

    private KeyDerivation() {
    }

    /** The 32-byte key scrypt derives from secret with salt. */
    public static byte[] getDerivedKey(byte[] salt, byte[] secret) {
        return scrypt(secret, salt, COST, BLOCK_SIZE, PARALLELISM, KEY_LENGTH);
    }

    static byte[] scrypt(byte[] password, byte[] salt, int n, int r, int p, int length) {
        int blockBytes = 128 * r;
        // With p = 1 and r = 8 this asks for 1024 bytes, which pbkdf2Sha256 fills with 32 HMAC
        // outputs.
        byte[] b = pbkdf2Sha256(password, salt, p * blockBytes);
        int[] x = new int[32 * r];
        // The table holds n states of 32·r words; with the defaults that is 16384 × 256 ints,
        // about 16 MiB per call, so 32·r·n must stay within int range.
        int[] v = new int[32 * r * n];
        for (int i = 0; i < p; i++) {
            roMix(b, i * blockBytes, r, n, x, v);
        }
        // The mixed blocks become the salt of the second pass, so every byte of them feeds the
        // key.
        return pbkdf2Sha256(password, b, length);
    }

    /** PBKDF2 with HMAC-SHA256 and a single iteration, as scrypt uses it. */
    private static byte[] pbkdf2Sha256(byte[] password, byte[] salt, int length) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // SecretKeySpec refuses an empty key; HMAC pads keys with zeros to its 64-byte block,
            // so 64 zero bytes is the same key.
            mac.init(new SecretKeySpec(password.length == 0 ? new byte[64] : password, "HmacSHA256"));
            byte[] out = new byte[length];
            // Each round appends one 32-byte HMAC output, numbered from 1; the last is cut short
            // when length is not a multiple of 32, and length 0 gives an empty array.
            for (int block = 1, offset = 0; offset < length; block++, offset += 32) {
                mac.update(salt);
                // The block number follows the salt as four big-endian bytes.
                mac.update(new byte[]{(byte) (block >>> 24), (byte) (block >>> 16), (byte) (block >>> 8), (byte) block});
                byte[] u = mac.doFinal();
                System.arraycopy(u, 0, out, offset, Math.min(32, length - offset));
            }
            return out;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("HmacSHA256 is not available", e);
        }
    }

    private static void roMix(byte[] b, int offset, int r, int n, int[] x, int[] v) {
        int words = 32 * r;
        for (int i = 0; i < words; i++) {
            int at = offset + 4 * i;
            // Bytes are read as little-endian 32-bit words and written back the same way below.
            x[i] = (b[at] & 0xff) | (b[at + 1] & 0xff) << 8 | (b[at + 2] & 0xff) << 16 | (b[at + 3] & 0xff) << 24;
        }
        for (int i = 0; i < n; i++) {
            // Each state is stored before it is mixed, so v ends up holding n successive states.
            System.arraycopy(x, 0, v, i * words, words);
            blockMix(x, r);
        }
        for (int i = 0; i < n; i++) {
            // The first word of the last 64-byte block picks the stored state to mix in; masking
            // with n − 1 keeps j in 0..n − 1 even for negative words, which needs n to be a power
            // of two.
            int j = x[(2 * r - 1) * 16] & (n - 1);
            for (int k = 0; k < words; k++) {
                x[k] ^= v[j * words + k];
            }
            blockMix(x, r);
        }
        for (int i = 0; i < words; i++) {
            int at = offset + 4 * i;
            b[at] = (byte) x[i];
            b[at + 1] = (byte) (x[i] >>> 8);
            b[at + 2] = (byte) (x[i] >>> 16);
            b[at + 3] = (byte) (x[i] >>> 24);
        }
    }

    private static void blockMix(int[] b, int r) {
        // The running block starts as the input's last 16 words.
        int[] x = Arrays.copyOfRange(b, (2 * r - 1) * 16, 2 * r * 16);
        int[] y = new int[32 * r];
        for (int i = 0; i < 2 * r; i++) {
            for (int k = 0; k < 16; k++) {
                x[k] ^= b[i * 16 + k];
            }
            salsa208(x);
            // Even blocks go to the first half of the output, odd ones to the second.
            System.arraycopy(x, 0, y, ((i & 1) * r + (i >> 1)) * 16, 16);
        }
        // The result replaces b only after all 2·r blocks are mixed, since every step reads the
        // original input.
        System.arraycopy(y, 0, b, 0, 32 * r);
    }

    private static void salsa208(int[] b) {
        int[] x = b.clone();
        // Each pass is a column round then a row round, so four passes give the eight rounds.
        for (int i = 0; i < 8; i += 2) {
            x[4] ^= Integer.rotateLeft(x[0] + x[12], 7);
            x[8] ^= Integer.rotateLeft(x[4] + x[0], 9);
            x[12] ^= Integer.rotateLeft(x[8] + x[4], 13);
            x[0] ^= Integer.rotateLeft(x[12] + x[8], 18);
            x[9] ^= Integer.rotateLeft(x[5] + x[1], 7);
            x[13] ^= Integer.rotateLeft(x[9] + x[5], 9);
            x[1] ^= Integer.rotateLeft(x[13] + x[9], 13);
            x[5] ^= Integer.rotateLeft(x[1] + x[13], 18);
            x[14] ^= Integer.rotateLeft(x[10] + x[6], 7);
            x[2] ^= Integer.rotateLeft(x[14] + x[10], 9);
            x[6] ^= Integer.rotateLeft(x[2] + x[14], 13);
            x[10] ^= Integer.rotateLeft(x[6] + x[2], 18);
            x[3] ^= Integer.rotateLeft(x[15] + x[11], 7);
            x[7] ^= Integer.rotateLeft(x[3] + x[15], 9);
            x[11] ^= Integer.rotateLeft(x[7] + x[3], 13);
            x[15] ^= Integer.rotateLeft(x[11] + x[7], 18);
            x[1] ^= Integer.rotateLeft(x[0] + x[3], 7);
            x[2] ^= Integer.rotateLeft(x[1] + x[0], 9);
            x[3] ^= Integer.rotateLeft(x[2] + x[1], 13);
            x[0] ^= Integer.rotateLeft(x[3] + x[2], 18);
            x[6] ^= Integer.rotateLeft(x[5] + x[4], 7);
            x[7] ^= Integer.rotateLeft(x[6] + x[5], 9);
            x[4] ^= Integer.rotateLeft(x[7] + x[6], 13);
            x[5] ^= Integer.rotateLeft(x[4] + x[7], 18);
            x[11] ^= Integer.rotateLeft(x[10] + x[9], 7);
            x[8] ^= Integer.rotateLeft(x[11] + x[10], 9);
            x[9] ^= Integer.rotateLeft(x[8] + x[11], 13);
            x[10] ^= Integer.rotateLeft(x[9] + x[8], 18);
            x[12] ^= Integer.rotateLeft(x[15] + x[14], 7);
            x[13] ^= Integer.rotateLeft(x[12] + x[15], 9);
            x[14] ^= Integer.rotateLeft(x[13] + x[12], 13);
            x[15] ^= Integer.rotateLeft(x[14] + x[13], 18);
        }
        for (int i = 0; i < 16; i++) {
            // Adding the input back is the core's feed-forward; int overflow wraps modulo 2^32 as
            // the algorithm expects.
            b[i] += x[i];
        }
    }
}
