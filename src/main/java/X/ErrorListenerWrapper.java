/*
 * Handles a MediaPlayer error for a SurfaceViewVideoPlayer. It clears the player's MediaPlayer
 * reference, logs what and extra with the video URL, and passes that message to one callback,
 * choosing playbackCallback over the video listener's controller.
 */
package X;

import android.media.MediaPlayer;
import android.util.Log;

import com.facebook.lite.widget.SurfaceViewVideoPlayer;

/**
 * A MediaPlayer error: the player drops its MediaPlayer and the controller hears the error.
 */
public final class ErrorListenerWrapper implements MediaPlayer.OnErrorListener {
    private final SurfaceViewVideoPlayer player;
    private final VideoListener videoListener;
    private final PlaybackCallback playbackCallback;

    public ErrorListenerWrapper(SurfaceViewVideoPlayer player, VideoListener videoListener,
            PlaybackCallback playbackCallback) {
        this.player = player;
        this.videoListener = videoListener;
        this.playbackCallback = playbackCallback;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Cleared before anything else, so the player no longer holds the failed MediaPlayer even
        // if the callback throws.
        player.mediaPlayer = null;
        String message = "MediaPlayer error " + what + "/" + extra + " for " + player.videoUrl;
        Log.e(SurfaceViewVideoPlayer.TAG, message);
        // With neither a playback callback nor a listener controller, the error is only logged.
        PlaybackCallback callback = playbackCallback != null ? playbackCallback
                : videoListener != null ? videoListener.controller : null;
        if (callback != null) {
            callback.onError(message);
        }
        // Handled: VideoView shows no dialog of its own.
        return true;
    }
}
