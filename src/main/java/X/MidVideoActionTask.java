package X;

import java.util.concurrent.TimeUnit;

import com.facebook.lite.widget.video.FbVideoView;

/**
 * Checks once a second, while it is the view's pending task, whether a mid-video action is due:
 * the timed action when the trigger seconds are reached, or the holder trigger when playback
 * passes its position. Each fires once per schedule.
 */
public final class MidVideoActionTask implements Runnable {
    private final FbVideoView view;
    private final int triggerPositionMs;
    private boolean timedPending;
    private boolean triggerPending;

    public MidVideoActionTask(FbVideoView view, int triggerPositionMs, boolean hasTimedAction, boolean hasTrigger) {
        this.view = view;
        this.triggerPositionMs = triggerPositionMs;
        this.timedPending = hasTimedAction;
        this.triggerPending = hasTrigger;
    }

    @Override
    public void run() {
        if (view.midVideoActionTask != this || view.isReleased.get()) {
            return;
        }
        if (timedPending && view.isTimeTriggerReached(view.triggerStartSec, view.triggerEndSec,
                view.midVideoTriggerSec)) {
            timedPending = false;
            short actionId = (short) view.midVideoActionId.get();
            MainThread.post(() -> view.dispatchPlayerEvent(actionId));
        }
        if (triggerPending && view.player.getCurrentPosition() >= triggerPositionMs) {
            triggerPending = false;
            MidVideoState state = view.viewHolder.midVideoState;
            state.triggerCount++;
            state.triggerCounts.merge(view.getVideoId(), 1, Integer::sum);
            MidVideoTrigger trigger = view.viewHolder.midVideoTrigger;
            if (trigger != null) {
                MainThread.post(() -> view.dispatchPlayerEvent(trigger.actionId));
            }
        }
        if (timedPending || triggerPending) {
            BackgroundThread.HANDLER.postDelayed(this, TimeUnit.MILLISECONDS, 1000L);
        }
    }
}
