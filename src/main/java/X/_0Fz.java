package X;

/**
 * Hears that the main activity started.
 */
public interface _0Fz {
    void AVt();
}
