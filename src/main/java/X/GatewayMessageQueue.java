package X;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The messages waiting for the gateway connection, oldest first.
 */
public final class GatewayMessageQueue {
    private final ConcurrentLinkedQueue<LiteMessage> messages = new ConcurrentLinkedQueue<>();

    public void add(LiteMessage message) {
        messages.add(message);
    }

    /** The oldest message, taken off the queue; null when empty. */
    public LiteMessage poll() {
        return messages.poll();
    }

    public int size() {
        return messages.size();
    }
}
