package X;

import android.util.Log;

/**
 * A session's event handler. Work for the session runs on its event thread (A06). Input that
 * the server must see, such as keys, goes out as messages through the connection. A0E is when
 * the activity last resumed.
 */
public final class _0ba {
    /** Message type of a key press sent to the server. */
    public static final int MSG_KEY = 101;

    public final EventLoop A06 = new EventLoop("lite-event");
    public volatile long A0E;

    /** Sends a key press and how long it waited before reaching the app. */
    public void A00(int keyCode, long delayMs) {
        _0LX message = new _0LX(MSG_KEY);
        message.AlY(keyCode);
        message.AlY((int) Math.min(delayMs, Integer.MAX_VALUE));
        A06.A00.post(() -> _0Dt.A07().A0C.AC7(message, null));
    }

    public void A01(_0Gs instruction) {
        A06.A00.post(() -> Log.d("EventHandler", "instrument " + instruction.A00));
    }

    public void A9y(Runnable task) {
        A06.A00.post(task);
    }
}
