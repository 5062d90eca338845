/*
 * logPlayerState must run first. It binds the view and makes the logger that logSeek and logVolume
 * need, and those two log nothing until then. One logger is kept per normalized video id and is
 * replaced when the id changes. The stall check runs on the background handler and reports a stall
 * on the main thread through the bound view.
 */
package X;

import android.util.Log;

import com.facebook.lite.widget.video.FbVideoView;

import java.util.EnumMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One view's video logging. The first logged state binds the view (videoRef) and makes the event
 * logger for its video. While playing, a stall check every 3000 ms reports a position that has
 * not moved as a stall.
 */
public final class VideoLogHelper extends BaseVideoLogHelper {
    private static final long STALL_CHECK_MS = 3000L;

    public volatile long positionMs;
    public volatile long requestedTimeMs;
    public volatile long startTimeMs;
    public volatile long stallCheckPosition;
    /** DASH stream counts of the video; progressive sources have none. */
    public volatile int dashVideoStreamCount;
    public volatile int dashAudioStreamCount;
    public volatile boolean startedFlag;
    public volatile Integer lastPlayerState;
    public final ErrorReporter errorReporter = new ErrorReporter();
    public final AtomicReference<VideoInfoProvider> videoRef = new AtomicReference<>();
    public volatile VideoEventLogger logger;
    public volatile Runnable stallCheckTask;

    /** Player state 0 is playing, 1 paused, 2 waiting (stalled or cancelled). */
    public void logPlayerState(FbVideoView view, Integer state, String detail) {
        videoRef.set(view);
        String videoId = normalizeId(view.getVideoId());
        VideoEventLogger current = logger;
        // Ids are compared after trimming, so " abc" and "abc" share one logger, while a different
        // id replaces it.
        if (current == null || !videoId.equals(current.videoId)) {
            logger = new VideoEventLogger(videoId, view.getPlayerOrigin());
        }
        lastPlayerState = state;
        // Any non-playing state stops the stall check. A null state leaves it running.
        if (state != null && state != 0) {
            cancelStallCheck();
        }
        if (detail != null) {
            Log.d("VideoLogHelper", videoId + " state " + state + ": " + detail);
        }
    }

    public void logSeek(PlaybackReason reason, long fromPositionMs) {
        VideoEventLogger current = logger;
        VideoInfoProvider video = videoRef.get();
        // Needs both a logger and a bound view, because the current position comes from the view.
        // Milliseconds become seconds, so 12500 gives 12.5.
        if (current != null && video instanceof FbVideoView) {
            EnumMap<LogField, Object> fields = new EnumMap<>(LogField.class);
            fields.put(LogField.REASON, reason.name());
            fields.put(LogField.LAST_START_POSITION, fromPositionMs / 1000.0f);
            fields.put(LogField.VIDEO_TIME_POSITION, ((FbVideoView) video).getCurrentPositionMs() / 1000.0f);
            VideoEventLogger.logEvent(current, VideoEvent.SEEK, fields);
        }
    }

    public void logVolume(boolean soundOn, boolean fromUser) {
        VideoEventLogger current = logger;
        if (current != null) {
            EnumMap<LogField, Object> fields = new EnumMap<>(LogField.class);
            fields.put(LogField.SOUND_ON, soundOn);
            // A change by the user logs the USER_INITIATED name. Any other change logs volume_key.
            fields.put(LogField.REASON, fromUser ? PlaybackReason.USER_INITIATED.name() : "volume_key");
            VideoEventLogger.logEvent(current, VideoEvent.VOLUME_CHANGED, fields);
        }
    }

    public void logError(String message, String videoId, String playerOrigin) {
        // Unlike the other log methods, this needs no logger or bound view, because the caller
        // passes the id and origin.
        Log.e("VideoLogHelper", message + " (video " + videoId + ", origin " + playerOrigin + ")");
        AnalyticsEvent event = new AnalyticsEvent("video_error");
        event.addString("message", message);
        event.addString("video_id", videoId);
        event.addString("player_origin", playerOrigin);
        AnalyticsEvent.log(event);
    }

    public void onPausedLogged() {
        startedFlag = false;
        cancelStallCheck();
    }

    /** Starts (or restarts) the stall check from the given position. */
    public void scheduleStallCheck(long fromPositionMs) {
        startedFlag = true;
        stallCheckPosition = fromPositionMs;
        // Any running check is cancelled before the new one is stored, so only the newest task
        // matches stallCheckTask.
        cancelStallCheck();
        Runnable task = new Runnable() {
            @Override
            public void run() {
                VideoInfoProvider video = videoRef.get();
                // A task that was cancelled or replaced no longer matches stallCheckTask, so it
                // stops on its next run.
                if (stallCheckTask != this || !(video instanceof FbVideoView)) {
                    return;
                }
                FbVideoView view = (FbVideoView) video;
                long position = view.player.getPositionMs();
                // A stall is a position that stays unchanged for 3000 ms while playing. If the
                // stored position is 5000 and is still 5000 three seconds later, a stall is
                // reported and the check ends. If the player is paused or the position has moved,
                // the new position is recorded and the check runs again.
                if (view.player.isPlaying() && position == stallCheckPosition) {
                    stallCheckTask = null;
                    MainThread.post(view::onPlaybackStalled);
                    return;
                }
                stallCheckPosition = position;
                BackgroundThread.HANDLER.postDelayed(this, TimeUnit.MILLISECONDS, STALL_CHECK_MS);
            }
        };
        stallCheckTask = task;
        BackgroundThread.HANDLER.postDelayed(task, TimeUnit.MILLISECONDS, STALL_CHECK_MS);
    }

    private void cancelStallCheck() {
        Runnable task = stallCheckTask;
        if (task != null) {
            BackgroundThread.HANDLER.handler.removeCallbacksAndMessages(task);
            stallCheckTask = null;
        }
    }

    /** The id as logged: trimmed, and "" for none. */
    public static String normalizeId(String videoId) {
        // A null id gives an empty id.
        return videoId == null ? "" : videoId.trim();
    }
}
