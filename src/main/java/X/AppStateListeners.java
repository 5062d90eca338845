package X;

/**
 * The app state's listener registry, told by AppStateFlags of each foreground change.
 */
public final class AppStateListeners {
    public static final ListenerRegistry INSTANCE = new ListenerRegistry();

    private AppStateListeners() {
    }
}
