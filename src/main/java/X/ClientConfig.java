package X;

/**
 * A FeO2 client's configuration.
 */
public interface ClientConfig {
}
