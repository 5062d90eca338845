package X;

/**
 * Signs a FeO2 client's requests.
 */
public interface RequestSigner {
}
