package X;

/**
 * Whether the app-wide objects (ClientApplication.initGlobalLiteDeps) are all published.
 * Guarded by the instance's monitor, which is notified once they are.
 */
public final class LiteInitState {
    public static final LiteInitState INSTANCE = new LiteInitState();

    public boolean initialized;

    private LiteInitState() {
    }
}
