package X;

/**
 * A value that may be absent.
 */
public interface OptionalValue {
    boolean isPresent();

    /** Throws when absent. */
    Object get();
}
