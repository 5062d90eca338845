package X;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Ties a session to the app's foreground lifecycle: it is marked active each time the app
 * comes to the front.
 */
public final class _0ms {
    private _0ms() {
    }

    public static void A01(_0P1 session, _0j1 owner) {
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(LifecycleOwner lifecycleOwner) {
                session.A0j();
            }
        });
    }
}
