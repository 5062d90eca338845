package X;

import internal.EarlySocket;
import internal.EarlySocketAttemptStatus;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.FutureTask;

/**
 * One early connection: opens a socket to the params' endpoint on a thread of its own, or takes
 * over the connection already started for its tier. Without an endpoint it fails at once and
 * connects nowhere.
 */
public final class EarlyConnectionTask {
    public final ConnectionFactory factory;
    public final EarlyConnectionListener listener;
    public final EarlyConnectionParams params;
    /** Null for the single connection that has no tier. */
    public final HostTier tier;
    public final PageInfo pageInfo;
    public final String triggerName;
    private final FutureTask existing;
    /** The connection's result once started. */
    public volatile FutureTask future;

    public EarlyConnectionTask(ConnectionFactory factory, EarlyConnectionListener listener,
            EarlyConnectionParams params, HostTier tier, PageInfo pageInfo, String triggerName, FutureTask existing) {
        this.factory = factory;
        this.listener = listener;
        this.params = params;
        this.tier = tier;
        this.pageInfo = pageInfo;
        this.triggerName = triggerName;
        this.existing = existing;
    }

    public EarlyConnectionTask start() {
        if (existing != null) {
            future = existing;
            return this;
        }
        FutureTask<Socket> task = new FutureTask<>(this::connect);
        future = task;
        if (tier == HostTier.PAID) {
            EarlySocket.futurePaid = task;
            EarlyConnectionTasks.paidTask = task;
        } else if (tier == HostTier.FREE) {
            EarlySocket.futureFree = task;
            EarlyConnectionTasks.freeTask = task;
        } else {
            EarlySocket.future = task;
            EarlyConnectionTasks.singleTask = task;
        }
        EarlySocket.attemptStatus = EarlySocketAttemptStatus.STARTED;
        Thread thread = new Thread(task, "EarlyConnection-" + triggerName);
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    private Socket connect() throws IOException {
        try {
            if (params.endpoint == null) {
                throw new IOException("No endpoint for the early connection");
            }
            Socket socket = factory.connect(params.endpoint, params.timeoutMillis);
            if (listener != null) {
                listener.onConnected(this, socket);
            }
            return socket;
        } catch (IOException | RuntimeException e) {
            if (listener != null) {
                listener.onFailed(this, e);
            }
            throw e;
        }
    }
}
