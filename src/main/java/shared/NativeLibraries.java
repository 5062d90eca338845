package shared;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The names of the native libraries this process has loaded (X.NativeLibraryLoader adds them).
 */
public final class NativeLibraries {
    public static final Set<String> loadedLibraries = new CopyOnWriteArraySet<>();

    private NativeLibraries() {
    }
}
