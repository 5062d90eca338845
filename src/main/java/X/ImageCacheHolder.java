package X;

/**
 * The process's image cache; null until first needed.
 */
public final class ImageCacheHolder {
    public static volatile ImageCache cache;

    private ImageCacheHolder() {
    }
}
