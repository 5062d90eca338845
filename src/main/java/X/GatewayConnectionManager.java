package X;

import com.facebook.lite.ClientApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The app's connection to its gateway server. Until the connection is up (onConnected), messages
 * wait in the queue and tasks for the connection wait here; then both go out on the dispatcher.
 * Part of the session protocol's stand-in (see _0Es): nothing in this build brings the connection
 * up, so messages and tasks stay waiting.
 */
public final class GatewayConnectionManager implements GatewayListener {
    public volatile DispatcherExecutor dispatcher;
    public volatile GatewayMessageQueue queue;
    public volatile QueueScheduler scheduler;
    /** What login messages are built from; set at startup. */
    public volatile LoginMessageBase loginMessageBase;
    /** Null until the connection is up. */
    public volatile MessageSender sender;
    /** The early connections started for this process, or null when none was. */
    public final AtomicReference<List> earlyConnections = new AtomicReference<>();
    private final List<Runnable> waitingForConnection = new ArrayList<>();

    /** Runs the task on the dispatcher once connected: now, if the connection is up. */
    public void runWhenConnected(Runnable task) {
        synchronized (waitingForConnection) {
            if (sender == null) {
                waitingForConnection.add(task);
                return;
            }
        }
        dispatch(task);
    }

    /** Called by the connection once it is up: sends the queued messages, then runs the waiting tasks. */
    public void onConnected(MessageSender connectionSender) {
        List<Runnable> tasks;
        synchronized (waitingForConnection) {
            sender = connectionSender;
            tasks = new ArrayList<>(waitingForConnection);
            waitingForConnection.clear();
        }
        QueueScheduler queueScheduler = scheduler;
        if (queueScheduler != null) {
            queueScheduler.flush(connectionSender);
        }
        for (Runnable task : tasks) {
            dispatch(task);
        }
    }

    /** An activity created early starts the early connection, if none was started yet. */
    @Override
    public void onAppEvent(AppEvent event) {
        if (event == AppEvent.EARLY_ACTIVITY_CREATED) {
            ClientApplication application = ClientApplication.getInstance();
            if (application != null) {
                application.startEarlyConnectionIfNeeded(ConnectionTrigger.ON_ACTIVITY_CREATE, null);
            }
        }
    }

    private void dispatch(Runnable task) {
        DispatcherExecutor executor = dispatcher;
        if (executor != null) {
            executor.execute(task);
        } else {
            task.run();
        }
    }
}
