package X;

import android.os.Bundle;

import com.facebook.lite.nativeRtc.NativeRtcCallActivity;

/**
 * After the RTC module loaded: the activity gets its call screen on the main thread, or, with no
 * screen to show, closes.
 */
public final class LoadCallback implements Runnable {
    private final NativeRtcCallActivity activity;

    /** savedState: the activity's saved state, which the new screen does not need. */
    public LoadCallback(Bundle savedState, NativeRtcCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(() -> {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            CallScreen callScreen = CallScreenFactory.create(activity);
            if (callScreen == null) {
                activity.finish();
            } else {
                NativeRtcCallActivity.showCallScreen(activity, callScreen);
            }
        });
    }
}
