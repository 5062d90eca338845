/*
 * Carries the outcome of one play request back from the proxy. onPlayable posts the data source,
 * an optional seek and the ready notice to the main thread. onError reports at once on the calling
 * thread, first to the session callback and then to the proxy's playback callback, and skips
 * either one when it is null.
 */
package X;

import android.net.Uri;

import com.facebook.lite.widget.SurfaceViewVideoPlayer;

/**
 * The end of one play request: the playable URI goes to the player on the main thread, an error
 * to the session callback.
 */
public final class PlayErrorCallback {
    private final SurfaceViewVideoPlayer player;
    private final String remoteUrl;
    private final VideoSessionCallback sessionCallback;

    public PlayErrorCallback(SurfaceViewVideoPlayer player, String remoteUrl, VideoSessionCallback sessionCallback) {
        this.player = player;
        this.remoteUrl = remoteUrl;
        this.sessionCallback = sessionCallback;
    }

    public void onPlayable(Uri uri, String server, long startPositionMs) {
        MainThreadExecutor.instance.post(() -> {
            player.setDataSource(uri, server);
            // Only a positive start position seeks, so 0 starts from the beginning, and the long
            // is narrowed to int for seekTo.
            if (startPositionMs > 0) {
                player.seekTo((int) startPositionMs);
            }
            if (sessionCallback != null) {
                sessionCallback.onPlaybackReady(remoteUrl);
            }
        });
    }

    public void onError(Exception error) {
        if (sessionCallback != null) {
            sessionCallback.onPlaybackFailed(remoteUrl, error);
        }
        PlaybackCallback callback = player.videoProxy.playbackCallback;
        if (callback != null) {
            callback.onError("Play failed for " + remoteUrl + ": " + error);
        }
    }
}
