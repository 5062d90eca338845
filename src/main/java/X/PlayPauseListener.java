package X;

/**
 * Hears a player's play and pause calls for a controller.
 */
public class PlayPauseListener {
    public final PlaybackCallback controller;

    public PlayPauseListener(PlaybackCallback controller) {
        this.controller = controller;
    }

    public void onStarted(int positionMs) {
        controller.playRequested = false;
        controller.onPlaybackStarted(positionMs, DownloadType.PROGRESSIVE_DOWNLOAD);
    }
}
