package shared;

import android.os.Handler;
import android.os.Looper;

/** The main thread's handler, for posting and cancelling UI work. */
public final class UiThread {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private UiThread() {
    }
}
