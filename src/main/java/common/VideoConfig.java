package common;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.lite.R;

/**
 * The flattened video views' settings: the layout they inflate, whether positions are cached
 * across views, whether state changes go through the state machine's allowed moves, and after
 * how long (ms; 0 is never) a started video cleans up.
 */
public final class VideoConfig {
    public static volatile boolean audioStateUpdatesEnabled = true;
    public static volatile boolean disableResumeFade;
    public static volatile boolean useStateTransitions;
    public static volatile boolean positionCacheEnabled = true;
    public static volatile boolean textureView;
    public static volatile long cleanupDelayMs;

    private VideoConfig() {
    }

    public static int getLayoutResource() {
        return R.layout.flattened_video_view;
    }

    public static boolean isPositionCacheEnabled() {
        return positionCacheEnabled;
    }

    public static boolean useTextureView() {
        return textureView;
    }

    public static long getCleanupDelayMs() {
        return cleanupDelayMs;
    }

    /** A player view filling the container's frame. */
    public static VideoPlayerView createVideoView(Context context, VideoViewContainer container) {
        FlattenedVideoPlayer player = new FlattenedVideoPlayer(context);
        container.frame.addView(player, new FrameLayout.LayoutParams(-1, -1, 17));
        return player;
    }
}
