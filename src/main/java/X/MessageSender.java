package X;

/**
 * Sends messages over the app's connection to the server.
 */
public interface MessageSender {
    /** onSent, if not null, runs once the message is written out. */
    void send(LiteMessage message, Runnable onSent);
}
