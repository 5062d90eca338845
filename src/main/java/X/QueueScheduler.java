package X;

/**
 * Keeps messages in the gateway's queue until the connection is up, at most capacity of them:
 * past that the oldest is dropped.
 */
public final class QueueScheduler {
    public final GatewayMessageQueue queue;
    public final int capacity;

    public QueueScheduler(GatewayMessageQueue queue, int capacity) {
        this.queue = queue;
        this.capacity = capacity;
    }

    public synchronized void enqueue(LiteMessage message) {
        queue.add(message);
        while (queue.size() > capacity) {
            queue.poll();
        }
    }

    /** Sends every waiting message, oldest first. */
    public synchronized void flush(MessageSender sender) {
        LiteMessage message;
        while ((message = queue.poll()) != null) {
            sender.send(message, null);
        }
    }
}
