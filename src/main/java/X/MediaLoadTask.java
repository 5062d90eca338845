/*
 * Queries the external files content URI for media rows, filtered by media type and sorted newest
 * added first, and hands the cursor back, or null when the resolver throws. listener and
 * mediaTypes are fixed at construction; listener is only held here and is not called by this
 * class.
 */
package X;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * One load of the device's media, newest first: images only (MEDIA_IMAGES) or images and
 * videos (MEDIA_IMAGES_AND_VIDEOS).
 */
public class MediaLoadTask {
    public static final int MEDIA_IMAGES = 0;
    public static final int MEDIA_IMAGES_AND_VIDEOS = 1;

    public final MediaLoadListener listener;
    public final int mediaTypes;

    public MediaLoadTask(MediaLoadListener listener, int mediaTypes) {
        this.listener = listener;
        this.mediaTypes = mediaTypes;
    }

    /** Runs the query; null when it fails. */
    public Cursor query(Context context) {
        Uri uri = MediaStore.Files.getContentUri("external");
        String[] projection = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.DATE_ADDED,
        };
        // MEDIA_IMAGES gives "media_type = 1"; any other value, not only MEDIA_IMAGES_AND_VIDEOS,
        // gives "media_type IN (1, 3)", images and videos.
        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + (mediaTypes == MEDIA_IMAGES
                ? " = " + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                : " IN (" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + ", "
                        + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + ")");
        // A RuntimeException from the resolver, such as a SecurityException when storage access is
        // not granted, becomes null; query itself may also return null.
        try {
            return context.getContentResolver().query(uri, projection, selection, null,
                    MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
        } catch (RuntimeException e) {
            return null;
        }
    }
}
