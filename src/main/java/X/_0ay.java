package X;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Lets the main activity's delegate follow the connection: on a change from what it last saw
 * (A0i), A05 (lost) or A06 (back) runs on the main thread.
 */
public final class _0ay implements _0MH {
    private final _0am delegate;
    private final Handler main = new Handler(Looper.getMainLooper());

    public _0ay(_0am delegate) {
        this.delegate = delegate;
    }

    @Override
    public void A00(Context context, boolean connected) {
        main.post(() -> {
            if (delegate.A0i != connected) {
                if (delegate.A0i) {
                    _0am.A05(delegate);
                } else {
                    _0am.A06(delegate);
                }
            }
        });
    }
}
