package X;

import java.math.BigInteger;

/**
 * SRP over a fixed group: the secret derived from a password key, and the verifier (g^x mod N)
 * that lets a server check that secret later without learning it.
 */
public final class SrpSession {
    /** The 3072-bit group of RFC 5054 (N, the RFC 3526 safe prime, and g = 5). */
    private static final BigInteger N_3072 = new BigInteger(
            "FFFFFFFFFFFFFFFFC90FDAA22168C234C4C6628B80DC1CD129024E088A67CC74" +
            "020BBEA63B139B22514A08798E3404DDEF9519B3CD3A431B302B0A6DF25F1437" +
            "4FE1356D6D51C245E485B576625E7EC6F44C42E9A637ED6B0BFF5CB6F406B7ED" +
            "EE386BFB5A899FA5AE9F24117C4B1FE649286651ECE45B3DC2007CB8A163BF05" +
            "98DA48361C55D39A69163FA8FD24CF5F83655D23DCA3AD961C62F356208552BB" +
            "9ED529077096966D670C354E4ABC9804F1746C08CA18217C32905E462E36CE3B" +
            "E39E772C180E86039B2783A2EC07A28FB5C55DF06F4C52C9DE2BCBF695581718" +
            "3995497CEA956AE515D2261898FA051015728E5A8AAAC42DAD33170D04507A33" +
            "A85521ABDF1CBA64ECFB850458DBEF0A8AEA71575D060C7DB3970F85A6E1E4C7" +
            "ABF5AE8CDB0933D71E8C94E04A25619DCEE3D2261AD2EE6BF12FFA06D98A0864" +
            "D87602733EC86A64521F2B18177B200CBBE117577A615D6C770988C0BAD946E2" +
            "08E24FA074E5AB3143DB5BFCE0FD108E4B82D120A93AD2CAFFFFFFFFFFFFFFFF", 16);

    private final BigInteger n;
    private final BigInteger g;
    private final Proof proof = new Proof();

    public SrpSession(BigInteger n, BigInteger g) {
        this.n = n;
        this.g = g;
    }

    public static SrpSession group3072() {
        return new SrpSession(N_3072, BigInteger.valueOf(5));
    }

    /** The secret exponent x, read from the derived key as an unsigned big-endian number. */
    public SrpSecret deriveSecret(byte[] derivedKey) {
        return new SrpSecret(new BigInteger(1, derivedKey));
    }

    public Proof getProof() {
        return proof;
    }

    /** Computes verifiers in this session's group. */
    public final class Proof {
        /** The verifier g^x mod N, big-endian, padded to the length of N. */
        public byte[] computeProof(SrpSecret secret) {
            byte[] value = g.modPow(secret.x, n).toByteArray();
            int length = (n.bitLength() + 7) / 8;
            byte[] padded = new byte[length];
            int copied = Math.min(value.length, length);
            System.arraycopy(value, value.length - copied, padded, length - copied, copied);
            return padded;
        }
    }
}
