package X;

/**
 * Tells the user about FeO2 requests.
 */
public interface Notifier {
}
