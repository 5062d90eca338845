package X;

import android.media.MediaRecorder;
import android.os.Build;
import android.util.Log;

/**
 * A voice clip recorder of the activity. A02 pauses it (with the activity), A01 lets it go on;
 * A04 is set while it is paused.
 */
public final class _1TX {
    public volatile MediaRecorder A00;
    public volatile boolean A04;

    public static void A02(_1TX recorder, boolean fromActivity) {
        MediaRecorder media = recorder.A00;
        if (media != null && !recorder.A04 && Build.VERSION.SDK_INT >= 24) {
            try {
                media.pause();
            } catch (IllegalStateException e) {
                Log.w("VoiceRecorder", "pause failed", e);
            }
        }
        recorder.A04 = true;
    }

    public static void A01(_1TX recorder, Integer reason) {
        MediaRecorder media = recorder.A00;
        if (media != null && Build.VERSION.SDK_INT >= 24) {
            try {
                media.resume();
            } catch (IllegalStateException e) {
                Log.w("VoiceRecorder", "resume failed (" + reason + ")", e);
            }
        }
        recorder.A04 = false;
    }
}
