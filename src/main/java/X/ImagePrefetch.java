package X;

/**
 * Whether images are fetched ahead of being shown.
 */
public final class ImagePrefetch {
    public static volatile boolean enabled;

    private ImagePrefetch() {
    }
}
