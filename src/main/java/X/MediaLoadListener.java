package X;

import android.database.Cursor;

/** Gets the device's media once loaded, on the main thread (null when the query failed). */
public interface MediaLoadListener {
    void onMediaLoaded(Cursor cursor);
}
