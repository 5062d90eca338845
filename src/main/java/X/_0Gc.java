package X;

/**
 * Settings of the decoded-image cache: how many images it keeps (A00 sets it).
 */
public final class _0Gc {
    public static final int DEFAULT_MAX_ENTRIES = 64;
    private volatile int maxEntries = DEFAULT_MAX_ENTRIES;

    /** Values below 1 are ignored. */
    public void A00(int maxEntries) {
        if (maxEntries > 0) {
            this.maxEntries = maxEntries;
        }
    }

    public int getMaxEntries() {
        return maxEntries;
    }
}
