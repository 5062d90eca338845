package X;

/**
 * A server address the app connects to.
 */
public interface Endpoint {
    /** The address as host:port. */
    String getAddress();
}
