/*
 * Keeps delivered but unacknowledged notifications in insertion order, keyed by notification id;
 * tracking the same id again replaces the value but keeps its place. track admits only packages
 * with a stored registration. onAck and drop both remove an entry: onAck confirms it through the
 * delivery callback, and drop logs it as dropped. pending returns a copy taken under the lock, so
 * callers can iterate it while acks arrive.
 */
package X;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The notifications delivered to apps and not yet acknowledged. An ack takes one off the list and
 * is passed to the delivery callback, which confirms it to the gateway.
 */
public final class FbnsSenderScheduler {
    private final FbnsRegistrationState registrationState;
    private final MqttStatsLogger stats;
    private final FbnsAnalyticsLogger analyticsLogger;
    private final Consumer<String> deliveryCallback;
    private final boolean writeToXplatLog;
    private final Map<String, FbnsPendingNotification> pending = new LinkedHashMap<>();

    public FbnsSenderScheduler(FbnsRegistrationState registrationState, MqttStatsLogger stats,
            FbnsAnalyticsLogger analyticsLogger, Consumer<String> deliveryCallback, boolean writeToXplatLog) {
        this.registrationState = registrationState;
        this.stats = stats;
        this.analyticsLogger = analyticsLogger;
        this.deliveryCallback = deliveryCallback;
        this.writeToXplatLog = writeToXplatLog;
    }

    /** Only notifications for registered apps are tracked; false for others. */
    public synchronized boolean track(FbnsPendingNotification notification) {
        if (registrationState.find(notification.packageName) == null) {
            return false;
        }
        pending.put(notification.id, notification);
        stats.record("delivered");
        return true;
    }

    public void onAck(String notificationId) {
        FbnsPendingNotification acked;
        // Only the removal holds the lock; logging and the callback run outside it, so a slow
        // callback does not block track, drop or other acks.
        synchronized (this) {
            acked = pending.remove(notificationId);
        }
        // An unknown or already acknowledged id is ignored, so a repeated ack reaches the callback
        // at most once.
        if (acked == null) {
            return;
        }
        stats.record("acked");
        if (writeToXplatLog) {
            Logger.log("FbnsSenderScheduler", "acked " + notificationId + " for " + acked.packageName);
        }
        deliveryCallback.accept(notificationId);
    }

    public synchronized List<FbnsPendingNotification> pending() {
        return new ArrayList<>(pending.values());
    }

    public synchronized void drop(String notificationId) {
        if (pending.remove(notificationId) != null) {
            analyticsLogger.logList("fbns_notif_dropped", List.of(notificationId));
        }
    }
}
