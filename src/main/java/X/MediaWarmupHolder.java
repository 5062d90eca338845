package X;

/**
 * The app's media warm-up.
 */
public final class MediaWarmupHolder {
    public static final MediaWarmup INSTANCE = new MediaWarmup();

    private MediaWarmupHolder() {
    }
}
