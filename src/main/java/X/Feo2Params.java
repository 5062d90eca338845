package X;

/**
 * The suite of a FeO2 exchange and the SRP session it uses.
 */
public final class Feo2Params {
    public final ProtocolSuite suite;
    public final SrpSession srp;

    public Feo2Params(ProtocolSuite suite, SrpSession srp) {
        this.suite = suite;
        this.srp = srp;
    }

    /** The parameters of the given suite; every suite so far uses the 3072-bit SRP group. */
    public static Feo2Params forSuite(ProtocolSuite suite) {
        return new Feo2Params(suite, SrpSession.group3072());
    }
}
