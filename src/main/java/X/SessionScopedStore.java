package X;

/**
 * Values that live for one login session.
 */
public interface SessionScopedStore {
}
