package X;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's services by id (get() is the app's provider). The clocks are there from the start.
 */
public final class ServiceProvider {
    private static final ServiceProvider INSTANCE = new ServiceProvider();
    final Map<Integer, Object> services = new ConcurrentHashMap<>();

    private ServiceProvider() {
        services.put(ClockIds.SYSTEM, Ticker.SYSTEM);
        services.put(ClockIds.MONOTONIC, Ticker.MONOTONIC);
    }

    public static ServiceProvider get() {
        return INSTANCE;
    }

    public void register(int id, Object service) {
        services.put(id, service);
    }
}
