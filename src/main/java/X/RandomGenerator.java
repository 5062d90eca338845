/*
 * Fills new byte arrays from one shared SecureRandom. A count of 0 gives an empty array, and a
 * negative count throws.
 */
package X;

import java.security.SecureRandom;

/**
 * Cryptographically strong random bytes.
 */
public class RandomGenerator {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static byte[] randomBytes(int count) {
        byte[] bytes = new byte[count];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
