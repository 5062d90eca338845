package X;

/**
 * The lock that Fury's setup and its listeners share.
 */
public final class FuryLock {
    public static final Object LOCK = new Object();

    private FuryLock() {
    }
}
