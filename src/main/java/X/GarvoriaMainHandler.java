package X;

import android.os.Handler;
import android.os.Looper;

/**
 * Garvoria's handler, on the looper of its handler thread.
 */
public final class GarvoriaMainHandler extends Handler {
    public GarvoriaMainHandler(Looper looper) {
        super(looper);
    }
}
