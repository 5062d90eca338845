package X;

/**
 * Wall-clock time, which the user or the network may change.
 */
public final class WallClock {
    public static final WallClock INSTANCE = new WallClock();

    private WallClock() {
    }

    public long now() {
        return System.currentTimeMillis();
    }
}
