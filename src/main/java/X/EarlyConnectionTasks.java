package X;

import internal.EarlySocket;
import internal.EarlySocketAttemptStatus;

import java.net.Socket;
import java.util.concurrent.FutureTask;

/**
 * The early connections already under way, one per host tier or a single one without a tier, and
 * the listener that early connections report to. They start out as the early sockets opened
 * before the session (EarlySocket); an EarlyConnectionTask that connects afresh takes their place.
 * Part of the session protocol's stand-in (see _0Es): the early socket connects to the host and
 * port in the preferences, but nothing is written to it or read from it.
 */
public final class EarlyConnectionTasks {
    /** Keeps EarlySocket's attempt status up to date. */
    public static volatile EarlyConnectionListener listener = new EarlyConnectionListener() {
        @Override
        public void onConnected(EarlyConnectionTask task, Socket socket) {
            EarlySocket.attemptStatus = EarlySocketAttemptStatus.CONNECTED;
        }

        @Override
        public void onFailed(EarlyConnectionTask task, Throwable error) {
            EarlySocket.attemptStatus = EarlySocketAttemptStatus.FAILED;
        }
    };
    public static volatile FutureTask paidTask = EarlySocket.futurePaid;
    public static volatile FutureTask freeTask = EarlySocket.futureFree;
    public static volatile FutureTask singleTask = EarlySocket.future;

    private EarlyConnectionTasks() {
    }
}
