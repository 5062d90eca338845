package X;

import android.content.Context;

/**
 * Work after the session is up: the image cache folder is made and the start counts as
 * successful for the startup loop detector.
 */
public final class _0fk implements Runnable {
    private final Context context;

    public _0fk(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        _0ee.A00();
        _0aa.A00().A03();
    }
}
