package X;

import android.os.Handler;

/**
 * Makes the handlers that run events on an EventThread.
 */
public final class EventHandlerFactory {
    public final int kind;

    public EventHandlerFactory(int kind) {
        this.kind = kind;
    }

    public Handler create(EventThread eventThread) {
        return new Handler(eventThread.getLooper());
    }
}
