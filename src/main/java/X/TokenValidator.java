package X;

/**
 * Checks the tokens a FeO2 client receives.
 */
public interface TokenValidator {
}
