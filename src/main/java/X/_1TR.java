package X;

import android.content.Intent;

/**
 * A trampoline start whose original intent was lost: reported, so it can be looked into.
 */
public final class _1TR implements Runnable {
    private final Intent intent;
    private final _0am delegate;

    public _1TR(Intent intent, _0am delegate) {
        this.intent = intent;
        this.delegate = delegate;
    }

    @Override
    public void run() {
        _0EC.A03.AoO("trampoline_intent_missing",
                new IllegalStateException("No original intent for " + intent.getAction()), (short) 0);
    }
}
