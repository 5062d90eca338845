package X;

import internal.AppContext;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Warms the file system's caches for the app's files at startup: a background thread walks the
 * files directory once, reading each entry's metadata, so that later opens find it cached.
 */
public final class StoragePrefetcher {
    public static final StoragePrefetcher INSTANCE = new StoragePrefetcher();

    private final AtomicBoolean started = new AtomicBoolean();

    private StoragePrefetcher() {
    }

    /** Starts the walk; later calls do nothing. */
    public void start() {
        if (!started.compareAndSet(false, true)) {
            return;
        }
        File root = AppContext.getContext().getFilesDir();
        Thread thread = new Thread(() -> walk(root), "storage-prefetch");
        thread.setDaemon(true);
        thread.start();
    }

    private static void walk(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                walk(file);
            } else {
                file.length();
            }
        }
    }
}
