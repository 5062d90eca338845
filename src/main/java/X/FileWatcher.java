package X;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tells whether watched files changed since they were last looked at.
 */
public final class FileWatcher {
    public final int kind;
    private final Map<String, Long> lastModified = new ConcurrentHashMap<>();

    public FileWatcher(int kind) {
        this.kind = kind;
    }

    /** True the first time a file is seen and whenever its modification time moved. */
    public boolean hasChanged(File file) {
        long modified = file.lastModified();
        Long previous = lastModified.put(file.getPath(), modified);
        return previous == null || previous != modified;
    }
}
