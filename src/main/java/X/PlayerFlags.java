package X;

/**
 * Player switches: useSeekRequest sends seeks as SeekRequests rather than plain positions; off
 * unless set.
 */
public final class PlayerFlags {
    public static volatile boolean useSeekRequest;

    private PlayerFlags() {
    }
}
