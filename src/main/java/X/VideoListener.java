/*
 * Forwards the player's prepared, started and paused reports to one PlaybackCallback. Only a start
 * changes the callback's own state here.
 */
package X;

import android.media.MediaPlayer;

/**
 * Hands a player's events to its controller.
 */
public class VideoListener {
    public final PlaybackCallback controller;

    public VideoListener(PlaybackCallback controller) {
        this.controller = controller;
    }

    public void onPrepared(MediaPlayer mediaPlayer) {
        controller.onPrepared(mediaPlayer);
    }

    public void onPlaybackStarted(int positionMs, DownloadType downloadType) {
        // Cleared before forwarding, so the request already counts as met while the start is
        // handled.
        controller.playRequested = false;
        controller.onPlaybackStarted(positionMs, downloadType);
    }

    public void onPlaybackPaused(int positionMs, DownloadType downloadType) {
        controller.onPlaybackPaused(positionMs, downloadType);
    }
}
