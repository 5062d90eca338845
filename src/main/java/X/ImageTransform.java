package X;

import android.graphics.Bitmap;

/**
 * Crops an image to a circle, as profile pictures show.
 */
public final class ImageTransform {
    public Bitmap apply(Bitmap source) {
        return BitmapUtil.toCircle(source);
    }
}
