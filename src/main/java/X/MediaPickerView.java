package X;

import android.database.Cursor;

import java.util.List;

/** The grid of the device's photos and videos that the media picker shows. */
public interface MediaPickerView extends HeaderGrid {
    /** Whether the items come from a cursor rather than a list. */
    boolean isCursorBased();

    /** Loads the device's media in the background and hands it to listener. */
    void loadMedia(MediaLoadListener listener);

    /** Stops the background loading for good. */
    void release();

    void swapCursor(Cursor cursor);

    void setMediaList(List list);

    int getSpanCount();

    ThumbnailManager getThumbnailManager();

    /** Sets the adapter, which must be of the kind this view takes. */
    void setAdapter(Object adapter);

    void setDateScrubberEnabled(boolean enabled);

    void setOnItemClickListener(MediaItemClickListener listener);

    boolean isFastScrollEnabled();

    void setFastScrollEnabled(boolean enabled);
}
