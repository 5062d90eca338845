package X;

/**
 * Where thread health checks report: the installed callback, or nowhere before one is installed.
 */
public final class ThreadHealthHooks {
    public static volatile ThreadHealthCallback callback;

    private ThreadHealthHooks() {
    }

    public static void install(ThreadHealthCallback healthCallback) {
        callback = healthCallback;
    }
}
