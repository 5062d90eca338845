package X;

/**
 * Marks the factories that the app's server connection takes its sockets from. Those that are
 * also ConnectionFactories can be wrapped for the early connection.
 */
public interface LiteSocketFactory {
}
