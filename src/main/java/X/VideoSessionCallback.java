package X;

/**
 * Hears how a play request ended: played, or failed.
 */
public interface VideoSessionCallback {
    void onPlaybackReady(String remoteUrl);

    void onPlaybackFailed(String remoteUrl, Exception error);
}
