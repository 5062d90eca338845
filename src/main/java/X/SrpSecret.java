package X;

import java.math.BigInteger;

/**
 * An SRP secret exponent (x).
 */
public final class SrpSecret {
    public final BigInteger x;

    public SrpSecret(BigInteger x) {
        this.x = x;
    }
}
