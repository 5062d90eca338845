package X;

import android.content.Context;
import android.net.Uri;

/**
 * Turns a remote video URL into the URI the player opens. Nothing is cached here: the URI is the
 * URL itself and its server is kept as the video server. release forgets the server.
 */
public final class VideoProxy {
    public final Context context;
    public volatile PlaybackCallback playbackCallback;
    public volatile VideoServer videoServer;

    public VideoProxy(Context context) {
        this.context = context;
    }

    public void play(String remoteUrl, String remoteServer, long startPositionMs, VideoFormat preferredQuality,
            int videoWidth, int videoHeight, int videoBitrate, boolean isVideoSpherical,
            int trayDownloadPriorityLevel, boolean endToEndTest, PlaybackSource playbackSource,
            int playbackSession, PlayErrorCallback callback) {
        if (remoteUrl == null || remoteUrl.isEmpty()) {
            callback.onError(new IllegalArgumentException("no video url"));
            return;
        }
        Uri uri = Uri.parse(remoteUrl);
        videoServer = new VideoServer(remoteServer != null ? remoteServer : remoteUrl);
        callback.onPlayable(uri, videoServer.url, startPositionMs);
    }

    public void release() {
        videoServer = null;
        playbackCallback = null;
    }
}
