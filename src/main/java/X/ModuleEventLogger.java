package X;

/**
 * Sends module events (such as message 206, a module found installed) to the server.
 */
public final class ModuleEventLogger {
    public void log(LiteMessage message) {
        MessageDispatcher.send(message, "moduleEvent");
    }
}
