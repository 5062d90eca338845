package X;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the app's login messages are built from: the event thread they are built on, the session,
 * and the login settings read at startup.
 */
public final class LoginMessageBase {
    /** Read at startup only to initialize this class early. */
    public static final LoginMessageBase $redex_init_class = null;

    public final EventThread eventThread;
    public final EventHandlerFactory handlerFactory;
    public final AppSession session;
    public volatile boolean caaDebug;
    /** The server to log in to instead of the default one; null for the default. */
    public volatile String serverOverride;
    public volatile boolean cacheDisabled;
    public volatile boolean dataSaverEnabled;
    /** Font name to asset path, as the login config names them; empty until it names any. */
    public final Map<String, String> fontConfig = new ConcurrentHashMap<>();

    public LoginMessageBase(EventThread eventThread, EventHandlerFactory handlerFactory, AppSession session) {
        this.eventThread = eventThread;
        this.handlerFactory = handlerFactory;
        this.session = session;
    }
}
