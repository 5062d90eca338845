package X;

/**
 * Fetches the screens' queries ahead of their use; shared through LoggingController.
 */
public interface QueryPrefetcher {
    /** atStartup tells a prefetch asked for while the app starts from a later one. */
    void prefetch(String queryKey, boolean atStartup);
}
