package X;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Loaded images by cache key, kept up to a size in bytes (0 for the default, 4 MB); the least
 * recently used go first.
 */
public final class ImageCache {
    public static final int DEFAULT_SIZE_BYTES = 4 * 1024 * 1024;

    public final LruCache<String, Bitmap> images;

    public ImageCache(int maxSizeBytes) {
        images = new LruCache<String, Bitmap>(maxSizeBytes > 0 ? maxSizeBytes : DEFAULT_SIZE_BYTES) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }
}
