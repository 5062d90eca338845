package X;

import android.content.Context;

/**
 * Reads the display density for the screens and the delegate's touch handling.
 */
public final class _0b0 implements Runnable {
    private final Context context;
    private final _0am delegate;

    public _0b0(Context context, _0am delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    public void run() {
        _0h5.A00 = context.getResources().getDisplayMetrics().density;
    }
}
