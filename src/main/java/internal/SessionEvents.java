package internal;

import X._0Gl;
import X._0P1;
import X._0ac;

/**
 * What a session hears about the app's launches.
 */
public final class SessionEvents {
    private final _0P1 session;

    public SessionEvents(_0P1 session) {
        this.session = session;
    }

    /** A shortcut opened the app again. */
    public void onShortcutLaunched(_0ac launch, boolean handled) {
        _0Gl.A0T(launch, session, handled);
    }
}
