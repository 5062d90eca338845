package X;

/**
 * A notification delivered to an app and waiting for its ack.
 */
public final class FbnsPendingNotification {
    public final String id;
    public final String packageName;
    public final String data;
    public final boolean voip;
    /** When it was first received (wall clock, ms). */
    public final long receivedAt;
    public volatile int attempts;
    public volatile long lastAttemptAt;

    public FbnsPendingNotification(String id, String packageName, String data, boolean voip, long receivedAt) {
        this.id = id;
        this.packageName = packageName;
        this.data = data;
        this.voip = voip;
        this.receivedAt = receivedAt;
    }
}
