/*
 * A MediaPlayer prepared callback that stores the ready player on the SurfaceViewVideoPlayer and
 * then forwards the event to an optional VideoListener.
 */
package X;

import android.media.MediaPlayer;

import com.facebook.lite.widget.SurfaceViewVideoPlayer;

/**
 * Keeps the prepared MediaPlayer on the player, then tells the video listener.
 */
public final class PreparedListenerWrapper implements MediaPlayer.OnPreparedListener {
    private final SurfaceViewVideoPlayer player;
    private final VideoListener videoListener;

    public PreparedListenerWrapper(SurfaceViewVideoPlayer player, VideoListener videoListener) {
        this.player = player;
        this.videoListener = videoListener;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Set before the listener runs, so the player already holds the prepared MediaPlayer when
        // the listener is told.
        player.mediaPlayer = mediaPlayer;
        // With no listener, only the player is updated.
        if (videoListener != null) {
            videoListener.onPrepared(mediaPlayer);
        }
    }
}
