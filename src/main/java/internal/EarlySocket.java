package internal;

import java.util.concurrent.FutureTask;

/**
 * The early socket connections started before the session, one per tier, and how the attempt
 * went. The futures are null until a connection is started.
 */
public final class EarlySocket {
    public static volatile EarlySocketAttemptStatus attemptStatus = EarlySocketAttemptStatus.NOT_ATTEMPTED;
    public static volatile FutureTask future;
    public static volatile FutureTask futureFree;
    public static volatile FutureTask futurePaid;

    private EarlySocket() {
    }
}
