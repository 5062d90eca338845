/*
 * Captures every argument of one play call when it is built, so the call can run later on another
 * thread, then passes them unchanged to the player's video proxy. The outcome arrives through the
 * given PlayErrorCallback, which the proxy also receives. A RuntimeException thrown by play itself
 * goes to the same onError, so the caller learns of a failure through one path.
 */
package X;

import com.facebook.lite.widget.SurfaceViewVideoPlayer;

/**
 * One play request, run on the background executor through the player's proxy.
 */
public final class PlayTask implements Runnable {
    private final SurfaceViewVideoPlayer player;
    private final String remoteUrl;
    private final String remoteServer;
    private final long startPositionMs;
    private final VideoFormat preferredQuality;
    private final int videoWidth;
    private final int videoHeight;
    private final int videoBitrate;
    private final boolean isVideoSpherical;
    private final int trayDownloadPriorityLevel;
    private final boolean endToEndTest;
    private final PlaybackSource playbackSource;
    private final int playbackSession;
    private final PlayErrorCallback callback;

    /**
     * All fields are final and set only here, so a task built on one thread can be run on another
     * and still see every argument.
     */
    public PlayTask(SurfaceViewVideoPlayer player, String remoteUrl, String remoteServer, long startPositionMs,
            VideoFormat preferredQuality, int videoWidth, int videoHeight, int videoBitrate,
            boolean isVideoSpherical, int trayDownloadPriorityLevel, boolean endToEndTest,
            PlaybackSource playbackSource, int playbackSession, PlayErrorCallback callback) {
        this.player = player;
        this.remoteUrl = remoteUrl;
        this.remoteServer = remoteServer;
        this.startPositionMs = startPositionMs;
        this.preferredQuality = preferredQuality;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.videoBitrate = videoBitrate;
        this.isVideoSpherical = isVideoSpherical;
        this.trayDownloadPriorityLevel = trayDownloadPriorityLevel;
        this.endToEndTest = endToEndTest;
        this.playbackSource = playbackSource;
        this.playbackSession = playbackSession;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Only RuntimeException is caught, so an Error still reaches the running thread. callback
        // is used without a null check, so it must not be null.
        try {
            player.videoProxy.play(remoteUrl, remoteServer, startPositionMs, preferredQuality, videoWidth,
                    videoHeight, videoBitrate, isVideoSpherical, trayDownloadPriorityLevel, endToEndTest,
                    playbackSource, playbackSession, callback);
        } catch (RuntimeException e) {
            callback.onError(e);
        }
    }
}
