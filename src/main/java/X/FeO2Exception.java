/*
 * Checked failure of a FeO2 operation, carrying a message and optionally the underlying cause.
 */
package X;

/**
 * A FeO2 operation failed.
 */
public class FeO2Exception extends Exception {
    public FeO2Exception(String message) {
        super(message);
    }

    public FeO2Exception(String message, Throwable cause) {
        super(message, cause);
    }
}
