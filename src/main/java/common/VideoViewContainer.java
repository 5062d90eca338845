package common;

import android.widget.FrameLayout;

/**
 * The frame a player view is built into.
 */
public final class VideoViewContainer {
    public final FrameLayout frame;

    public VideoViewContainer(FrameLayout frame) {
        this.frame = frame;
    }
}
