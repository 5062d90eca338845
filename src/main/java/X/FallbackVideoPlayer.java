package X;

import android.content.Context;

import com.facebook.lite.widget.SurfaceViewVideoPlayer;

/**
 * The player a view builds itself when it must not use the factory's: a plain MediaPlayer
 * VideoView on the view's own context, never the DRM activity.
 */
public final class FallbackVideoPlayer extends SurfaceViewVideoPlayer {
    public final PlayerParams params;

    public FallbackVideoPlayer(Context context, PlayerParams params) {
        super(context);
        this.params = params;
        setVolume(params.initialVolume);
    }
}
