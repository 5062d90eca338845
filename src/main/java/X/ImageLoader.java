package X;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Loads images on the calling thread, through the image cache. Stand-in for the image pipeline's
 * network fetch: images are read by NotificationImageFetcher, which reads only this machine's
 * sources, so a picture elsewhere loads as no result.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** Null when the image could not be loaded. */
    public static ImageResult load(ImageRequestBuilder request, AppState appState) {
        ImageCache cache = ImageCacheHolder.cache;
        String key = request.cacheKey();
        Bitmap bitmap = cache == null ? null : cache.images.get(key);
        if (bitmap == null) {
            Context context = appState.context != null ? appState.context : AppContextProvider.getContext();
            bitmap = new NotificationImageFetcher(context, "image").fetch(request.uri.toString());
            if (bitmap == null) {
                return null;
            }
            if (request.resizeOptions != null) {
                bitmap = Bitmap.createScaledBitmap(bitmap, request.resizeOptions.width, request.resizeOptions.height,
                        true);
            }
            if (request.transform != null) {
                bitmap = request.transform.apply(bitmap);
            }
            if (cache != null) {
                cache.images.put(key, bitmap);
            }
        }
        return new ImageResult(bitmap);
    }
}
