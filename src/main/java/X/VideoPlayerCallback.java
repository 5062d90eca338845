/*
 * Each player report is forwarded to its FbVideoView, which updates its state and logs. For
 * starts, pauses, completion and errors, the callback then dispatches the matching VideoEvent to
 * the view's listeners and the bus. The view's handling comes before the dispatch, so listeners
 * hear of an event only after the view has acted on it.
 */
package X;

import android.media.MediaPlayer;
import android.os.SystemClock;

import com.facebook.lite.widget.video.FbVideoView;

/**
 * A video view's player callback: the player's starts, pauses, preparation, completion and
 * errors move the view's playback state, logs and listeners.
 */
public final class VideoPlayerCallback extends PlayerCallback {
    private final FbVideoView view;

    public VideoPlayerCallback(FbVideoView view) {
        this.view = view;
    }

    @Override
    public void onStartRequested() {
        view.startPlayback();
    }

    @Override
    public void setPausedState(PauseReason reason) {
        // A buffering pause is recorded as a playback stall. Any other reason is recorded as user
        // initiated.
        view.setPausedState(reason == PauseReason.BUFFERING ? PlaybackReason.PLAYBACK_STALL
                : PlaybackReason.USER_INITIATED);
    }

    @Override
    public void onPlaybackStarted(int positionMs, DownloadType downloadType) {
        view.requestAudioFocus();
        view.resumeOrStart(positionMs, "PLAYING", downloadType.name(), "");
        view.eventDispatcher.dispatch(VideoEvent.STARTED_PLAYING);
    }

    @Override
    public void onPlaybackPaused(int positionMs, DownloadType downloadType) {
        view.pauseInternal(PlaybackReason.USER_INITIATED, "PAUSED", downloadType.name(), -1, -1, positionMs, -1L,
                SystemClock.uptimeMillis());
        view.eventDispatcher.dispatch(VideoEvent.PAUSED);
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // The view is marked prepared before it handles the MediaPlayer, and the player info is
        // sent afterwards. The state sent is NONE when no state machine is set.
        view.isPrepared.set(true);
        view.onPreparedFromMediaPlayer(mediaPlayer);
        PlaybackStateMachine states = stateMachine;
        FbVideoView.dispatchPlayerInfo(view, new PlayerInfo(view.getVideoId(), mediaPlayer.getCurrentPosition(),
                mediaPlayer.getDuration(), states != null ? states.getState() : PlaybackState.NONE), view.trackingId);
    }

    @Override
    public void onCompletion() {
        // The ended flag is set first, before the completion handling and the COMPLETED dispatch.
        view.viewHolder.playbackState.ended = true;
        view.onVideoCompleted();
        view.eventDispatcher.dispatch(VideoEvent.COMPLETED);
    }

    @Override
    public void onError(String message) {
        view.getVideoLogHelper().logError(message, view.getVideoId(), view.getPlayerOrigin());
        // The error is logged first, then playback is cancelled, then ERROR is dispatched.
        view.cancelPlayback();
        view.eventDispatcher.dispatch(VideoEvent.ERROR);
    }

    /** Logs the pause with its reason first, so the player's own pause report is then a no-op. */
    @Override
    public void onPaused(Integer reason, String playerState, String playerStateDetailedInfo, int playerStateCode,
            int playerStateSubCode, long positionMs, long lastPositionMs) {
        PlaybackReason[] reasons = PlaybackReason.values();
        // The Integer is taken as a PlaybackReason ordinal. Null or an out-of-range value, such as
        // -1 or values().length, falls back to USER_INITIATED.
        PlaybackReason pauseReason = reason != null && reason >= 0 && reason < reasons.length
                ? reasons[reason] : PlaybackReason.USER_INITIATED;
        // A negative position means none was given, so the player's current position is read
        // instead.
        long position = positionMs >= 0 ? positionMs : view.player.getCurrentPosition();
        view.pauseInternal(pauseReason, playerState, playerStateDetailedInfo, playerStateCode, playerStateSubCode,
                position, lastPositionMs, SystemClock.uptimeMillis());
        // The player is paused only if it is still playing.
        if (view.player.isPlaying()) {
            view.player.pause();
        }
    }
}
