package X;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the sender of the app's session protocol (see _0Es), which this build does not
 * have: messages are kept in an outbox, in order, and never leave the device. A07 attaches the
 * event handler that incoming messages would go to.
 */
public final class _0R5 {
    private static final int MAX_OUTBOX = 500;
    private final List<_0LX> outbox = new ArrayList<>();
    private volatile _0ba handler;

    public synchronized void AC7(_0LX message, Object callback) {
        if (outbox.size() == MAX_OUTBOX) {
            outbox.remove(0);
        }
        outbox.add(message);
    }

    public void A07(_0ba eventHandler) {
        this.handler = eventHandler;
    }

    public _0ba A01() {
        return handler;
    }

    /** The messages queued so far, oldest first. */
    public synchronized List<_0LX> A02() {
        return new ArrayList<>(outbox);
    }
}
