package X;

/**
 * The background prefetcher. It works only while the app has no visible activity; A01(false)
 * stops it when an activity is created. A00() says whether prefetching is on in this build's
 * config (pref "background_prefetch_enabled").
 */
public final class _0Eg {
    private volatile boolean running;

    public static boolean A00() {
        return internal.LitePrefs.prefs().getBoolean("background_prefetch_enabled", false);
    }

    public void A01(boolean running) {
        this.running = running;
    }

    public boolean isRunning() {
        return running;
    }
}
