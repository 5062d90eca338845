package X;

/**
 * The algorithms of a FeO2 exchange; id is the suite's number on the wire.
 */
public enum ProtocolSuite {
    /** scrypt key derivation, SRP over the 3072-bit group, AES-128-GCM, SHA-256. */
    FEO2_SCRYPT_SRP3072_AES128GCM_SHA256(1);

    public final int id;

    ProtocolSuite(int id) {
        this.id = id;
    }
}
