package X;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's tracer: opens named sections of the system trace and tells its listeners, as an
 * event, of each section opened.
 */
public final class LiteTracer {
    private final List<FuryEventListener> listeners = new CopyOnWriteArrayList<>();

    public void registerListener(FuryEventListener listener) {
        listeners.add(listener);
    }

    /** Close the section to end it. */
    public TraceSection beginSection(String name) {
        long now = System.nanoTime();
        for (FuryEventListener listener : listeners) {
            listener.onEvent(name, now);
        }
        return new TraceSection(name);
    }
}
