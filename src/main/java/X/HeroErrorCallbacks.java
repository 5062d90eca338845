package X;

/**
 * Holds the callback that the video player tells of its errors; null when none is set.
 */
public final class HeroErrorCallbacks {
    public static final HeroErrorCallbacks INSTANCE = new HeroErrorCallbacks();

    public volatile HeroErrorCallback callback;

    private HeroErrorCallbacks() {
    }
}
