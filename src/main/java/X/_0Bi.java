package X;

import android.net.Uri;

/**
 * Turns stored URI strings back into URIs.
 */
public final class _0Bi {
    private _0Bi() {
    }

    /** The base, when given, resolves a relative path; a null string gives null. */
    public static Uri A01(Uri base, String value) {
        if (value == null) {
            return null;
        }
        Uri uri = Uri.parse(value);
        if (base != null && uri.getScheme() == null) {
            return base.buildUpon().appendEncodedPath(value).build();
        }
        return uri;
    }
}
