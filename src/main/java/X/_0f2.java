package X;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Runs the app's UI tasks: A01 queues a task on the main thread.
 */
public final class _0f2 {
    public final Context A00;
    public final _0F7 A01;

    public _0f2(Context context) {
        this.A00 = context;
        Handler main = new Handler(Looper.getMainLooper());
        this.A01 = new _0F7(main::post);
    }
}
