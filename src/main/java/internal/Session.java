package internal;

import X._0P1;

/**
 * The client session as the launcher activities see it: the session and who hears its events.
 */
public final class Session {
    public final _0P1 clientSession;
    public final SessionEvents eventListener;

    public Session(_0P1 clientSession) {
        this.clientSession = clientSession;
        this.eventListener = new SessionEvents(clientSession);
    }
}
