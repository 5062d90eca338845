package X;

/**
 * Provides extra Garvoria components, handed over at initialization.
 */
public interface ExtensionsProvider {
}
