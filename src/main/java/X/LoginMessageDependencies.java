package X;

import java.util.function.Supplier;

/**
 * What a login message needs, worked out ahead of the login: the kept message, the user and the
 * network state.
 */
public final class LoginMessageDependencies {
    public final LoginMessageCache cache;
    public final AppSession session;
    public final Supplier networkState;
    /** The kept login message; null until precomputed or when none is kept. */
    public volatile byte[] cachedMessage;
    public volatile boolean precomputed;

    public LoginMessageDependencies(LoginMessageCache cache, AppSession session, Supplier networkState) {
        this.cache = cache;
        this.session = session;
        this.networkState = networkState;
    }

    /** Reads the kept message and the user, and makes the network state. */
    public synchronized void precompute() {
        cachedMessage = cache.read();
        session.getUserId();
        networkState.get();
        precomputed = true;
    }
}
