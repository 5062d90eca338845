package common;

/**
 * Reads an entry point from its logged name, e.g. "watch_and_go"; unknown or missing names give
 * the fallback.
 */
public final class VideoSourceResolver {
    private VideoSourceResolver() {
    }

    public static EntryPoint resolve(String name, EntryPoint fallback) {
        if (name != null) {
            for (EntryPoint entryPoint : EntryPoint.values()) {
                if (entryPoint.value().equals(name)) {
                    return entryPoint;
                }
            }
        }
        return fallback;
    }
}
