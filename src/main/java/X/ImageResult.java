/*
 * Wraps a loaded bitmap and hands it back as a plain Object through get().
 */
package X;

import android.graphics.Bitmap;

/**
 * A loaded image.
 */
public final class ImageResult {
    private final Bitmap bitmap;

    public ImageResult(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Object get() {
        return bitmap;
    }
}
