package X;

import android.net.Uri;

/**
 * Image urls as Uris.
 */
public final class ImageUrlHelper {
    private ImageUrlHelper() {
    }

    /** The url, resolved against base when it is a relative path and base is not null. */
    public static Uri toUri(Uri base, String url) {
        Uri uri = Uri.parse(url);
        return base == null || uri.isAbsolute() ? uri : base.buildUpon().appendEncodedPath(url).build();
    }
}
