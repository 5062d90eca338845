package X;

/**
 * Reads the server's answers to a FeO2 client.
 */
public interface ResponseParser {
}
