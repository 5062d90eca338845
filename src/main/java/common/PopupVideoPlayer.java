/*
 * Drives an FbVideoView's MediaPlayer surface through one PlaybackCallback built in the
 * constructor: starts record the position and start the owner's PlaybackMonitor, pauses and
 * completion stop it, completion reports elapsed time and position to the owner, and errors are
 * logged as a cancel. setUpSession has to run before the player is prepared, because onPrepared is
 * where the stored looping flag reaches MediaPlayer. The listener may be swapped at any time and
 * is only told about plays and pauses.
 */
package common;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;

import X.DownloadType;
import X.PauseReason;
import X.PlaybackCallback;
import X.VideoListener;

import com.facebook.lite.widget.FbVideoView;
import com.facebook.lite.widget.SurfaceViewVideoPlayer;

/**
 * The MediaPlayer view of a com.facebook.lite.widget.FbVideoView: it tells its owner when the
 * video is prepared and when playback stops, and its listener when it plays or pauses.
 */
public class PopupVideoPlayer extends SurfaceViewVideoPlayer {
    private final FbVideoView owner;
    /**
     * Volatile because the callbacks read it while setListener may write it from another thread.
     */
    private volatile VideoPreparedListener listener;
    private volatile boolean looping;
    /**
     * Uptime of the latest playback start, which onCompletion subtracts from the current uptime.
     */
    private long startedAtMs;

    public PopupVideoPlayer(Context context, FbVideoView owner) {
        super(context);
        this.owner = owner;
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
                owner.positionMs = positionMs;
                owner.playbackMonitor.start();
                // Reads the listener once into a local, so a setListener(null) between the check
                // and the call can't lead to a call on null.
                VideoPreparedListener current = listener;
                if (current != null) {
                    current.onPlaying();
                }
            }

            @Override
            public void onPlaybackPaused(int positionMs, DownloadType downloadType) {
                owner.playbackMonitor.stop();
                VideoPreparedListener current = listener;
                if (current != null) {
                    current.onPaused();
                }
            }

            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(looping);
                owner.onVideoPrepared();
            }

            @Override
            public void onCompletion() {
                owner.playbackMonitor.stop();
                // The monitor is stopped first so the owner sees a final played time; elapsed runs
                // from the latest start, e.g. started at 5000 and completed at 12000 gives 7000
                // ms.
                owner.onPlaybackStopped(SystemClock.uptimeMillis() - startedAtMs, getCurrentPosition());
            }

            @Override
            public void onError(String message) {
                // Any player error is logged as a cancel with a user-initiated reason.
                owner.logStateChange(PlaybackState.CANCELLED, PlaybackReason.USER_INITIATED);
            }
        };
        setListeners(new VideoListener(callback), callback);
        // MediaPlayer's own completion event is routed into the callback's onCompletion.
        setOnCompletionListener(mediaPlayer -> callback.onCompletion());
    }

    /** A popup's surface is drawn over the windows below it. */
    public void setPopupMode(boolean popup) {
        // Android applies this only if set before the surface's window is attached.
        setZOrderMediaOverlay(popup);
    }

    public void setListener(VideoPreparedListener listener) {
        this.listener = listener;
    }

    /** Takes the session's settings; of the stream hints only looping applies to MediaPlayer. */
    public void setUpSession(String videoId, String videoUrl, long clientCEL, ClientLogger logger, int bitrateKbps,
            int audioBitrateKbps, int maxBitrateKbps, boolean enableLooping, int size, boolean prefetch,
            EntryPoint entryPoint, VideoSessionInfo sessionInfo, int playbackSession) {
        // Takes effect at the next onPrepared, not on a player that is already prepared.
        this.looping = enableLooping;
    }

    public void setVideoUri(Uri uri, String videoId) {
        setVideoURI(uri);
    }

    @Override
    public Uri getVideoUri() {
        return videoUri;
    }
}
