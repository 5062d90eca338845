package X;

/**
 * Finds a service of a provider by id.
 */
public final class ServiceLocator {
    private ServiceLocator() {
    }

    public static Object get(ServiceProvider provider, int id) {
        Object service = provider.services.get(id);
        if (service == null) {
            throw new IllegalStateException("No service registered under " + id);
        }
        return service;
    }
}
