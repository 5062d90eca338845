package X;

/**
 * The install referrer kept for one app id and package: whether it came from a click-through
 * (isCt 1) and when the install it belongs to happened.
 */
public final class ReferrerRecord {
    public final String appId;
    public final String installReferrer;
    public final int isCt;
    public final long actualTimestamp;

    public ReferrerRecord(String appId, String installReferrer, int isCt, long actualTimestamp) {
        this.appId = appId;
        this.installReferrer = installReferrer;
        this.isCt = isCt;
        this.actualTimestamp = actualTimestamp;
    }
}
