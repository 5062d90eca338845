package shared;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.Serializable;

/**
 * A photo or video of the device's media store, as the media picker passes it around (it goes
 * into intents, so it is Serializable).
 */
public class MediaItem implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The media store id. */
    public final long id;
    public final boolean video;
    /** When the media was added, in seconds since the epoch. */
    public final long dateAdded;
    /** The rotation the user chose in the preview, in degrees (0, -90, -180 or -270). */
    public int mUserRotateDegree;

    public MediaItem(long id, boolean video, long dateAdded) {
        this.id = id;
        this.video = video;
        this.dateAdded = dateAdded;
    }

    public boolean isVideo() {
        return video;
    }

    public Uri getUri() {
        Uri base = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        return ContentUris.withAppendedId(base, id);
    }
}
