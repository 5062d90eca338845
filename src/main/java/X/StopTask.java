/*
 * Wraps VideoView.stopPlayback in a Runnable so the stop can be posted to a thread.
 */
package X;

import android.widget.VideoView;

/**
 * Stops a player's playback.
 */
public final class StopTask implements Runnable {
    private final VideoView player;

    public StopTask(VideoView player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.stopPlayback();
    }
}
