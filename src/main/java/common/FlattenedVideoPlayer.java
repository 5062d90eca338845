/*
 * Adapts SurfaceViewVideoPlayer to VideoPlayerView. setVideoUri starts playback of the URI with
 * fixed values, and setPlayerListener wraps a PlayerListener in a PlaybackCallback that forwards
 * prepare, start, pause, completion and error events. Pause and completion report how long
 * playback has run since the last start.
 */
package common;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;

import X.DownloadType;
import X.PauseReason;
import X.PlaybackCallback;
import X.PlaybackSource;
import X.VideoListener;

import com.facebook.lite.widget.SurfaceViewVideoPlayer;

/**
 * The MediaPlayer view a flattened video view plays in: a SurfaceViewVideoPlayer whose events go
 * to a PlayerListener.
 */
public class FlattenedVideoPlayer extends SurfaceViewVideoPlayer implements VideoPlayerView {
    /**
     * Uptime of the latest onPlaybackStarted; it stays 0 until a start, so an earlier pause or
     * completion reports the full uptime.
     */
    private long startedAtMs;

    public FlattenedVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public boolean isPrepared() {
        return isMediaPlayerReady();
    }

    @Override
    public void setVideoUri(Uri uri, String server, String videoId) {
        // Only the URI text and fixed values, with PlaybackSource.FEED, reach play; server and
        // videoId are not passed on.
        play(uri.toString(), server, 0L, null, 0, 0, 0, false, 0, false, PlaybackSource.FEED, null, 0);
    }

    @Override
    public void setPlayerListener(PlayerListener listener, PlaybackStateMachine stateMachine) {
        PlaybackCallback callback = new PlaybackCallback() {
            @Override
            public void onStartRequested() {
            }

            @Override
            public void setPausedState(PauseReason reason) {
            }

            @Override
            public void onPlaybackStarted(int positionMs, DownloadType downloadType) {
                startedAtMs = SystemClock.uptimeMillis();
                listener.onPlaying(positionMs);
            }

            @Override
            public void onPlaybackPaused(int positionMs, DownloadType downloadType) {
                // Elapsed time since the last start: started at uptime 5000 and paused at 7500
                // gives 2500; the last argument is always 0.
                listener.onPaused(positionMs, SystemClock.uptimeMillis() - startedAtMs, 0);
            }

            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                listener.onPrepared();
            }

            @Override
            public void onCompletion() {
                // Completion also measures from the last start and leaves startedAtMs unchanged.
                listener.onCompleted(SystemClock.uptimeMillis() - startedAtMs, 0);
            }

            @Override
            public void onError(String message) {
                listener.onError(message);
            }
        };
        setListeners(new VideoListener(callback), callback);
        // MediaPlayer completion is sent into the same callback, so onCompleted reaches the
        // listener by that path.
        setOnCompletionListener(mediaPlayer -> callback.onCompletion());
    }
}
