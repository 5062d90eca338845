package X;

import com.facebook.lite.R;

/**
 * The styled attributes a video view reads, by index: 0 overlay colour, 1 auto replay, 2 show
 * the loading text, 3 show the controls on tap, 4 background colour.
 */
public final class VideoViewStyleable {
    public static final int[] ATTRS = R.styleable.FbVideoView;

    private VideoViewStyleable() {
    }
}
