package X;

import android.app.Activity;
import android.content.Context;

import com.facebook.lite.widget.SurfaceViewVideoPlayer;

/**
 * Builds the video views' players. With DRM on, the player is built on the main activity, which
 * protected output needs. refreshOnAttach redraws a view's frame when it is attached again;
 * secondaryCtaEnabled allows the secondary end-of-video button.
 */
public final class VideoPlayerFactory {
    public static volatile boolean refreshOnAttach = true;
    public static volatile boolean secondaryCtaEnabled = true;

    private VideoPlayerFactory() {
    }

    public static VideoPlayer create(Activity drmActivity, Context context, PlayerParams params) {
        SurfaceViewVideoPlayer player = new SurfaceViewVideoPlayer(drmActivity != null ? drmActivity : context);
        player.setVolume(params.initialVolume);
        return player;
    }
}
