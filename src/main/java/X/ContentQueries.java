package X;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

/**
 * Queries another app's content provider, which may refuse or fail: that gives null instead of
 * an exception.
 */
public final class ContentQueries {
    private ContentQueries() {
    }

    public static Cursor query(ContentResolver resolver, Uri uri, String selection, String sortOrder,
            String[] projection, String[] selectionArgs) {
        try {
            return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
        } catch (RuntimeException e) {
            Log.w("ContentQueries", "Query failed: " + uri, e);
            return null;
        }
    }
}
