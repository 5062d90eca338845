package X;

import android.media.MediaPlayer;

/**
 * What a player tells its controller: start requests, pauses, starts, preparation, completion
 * and errors. playRequested is set while a start is asked for and not yet playing.
 */
public abstract class PlaybackCallback {
    public volatile boolean playRequested;

    public abstract void onStartRequested();

    public abstract void setPausedState(PauseReason reason);

    public abstract void onPlaybackStarted(int positionMs, DownloadType downloadType);

    public abstract void onPlaybackPaused(int positionMs, DownloadType downloadType);

    public abstract void onPrepared(MediaPlayer mediaPlayer);

    public abstract void onCompletion();

    public abstract void onError(String message);
}
