package X;

import android.net.Uri;

/**
 * An image to load: where from, the size to scale it to (null keeps its own) and the transform
 * to apply (null for none).
 */
public final class ImageRequestBuilder {
    public final Uri uri;
    public ImageSize resizeOptions;
    public ImageTransform transform;

    private ImageRequestBuilder(Uri uri) {
        this.uri = uri;
    }

    public static ImageRequestBuilder fromUri(Uri uri) {
        return new ImageRequestBuilder(uri);
    }

    /** Names the image as loaded: its uri, size and transform. */
    public String cacheKey() {
        return uri + (resizeOptions == null ? "" : "@" + resizeOptions.width + "x" + resizeOptions.height)
                + (transform == null ? "" : "/circle");
    }
}
