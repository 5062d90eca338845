package X;

import java.util.ArrayList;

/**
 * The TTI listeners; read under the registry's monitor.
 */
public final class TtiListenerRegistry {
    public static final TtiListenerRegistry INSTANCE = new TtiListenerRegistry();

    public final ArrayList<TtiListener> listeners = new ArrayList<>();

    private TtiListenerRegistry() {
    }
}
