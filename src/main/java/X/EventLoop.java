package X;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A session's event thread (A01) and a handler on it (A00). The thread starts with the loop.
 */
public final class EventLoop {
    public final HandlerThread A01;
    public final Handler A00;

    public EventLoop(String name) {
        A01 = new HandlerThread(name);
        A01.start();
        A00 = new Handler(A01.getLooper());
    }
}
