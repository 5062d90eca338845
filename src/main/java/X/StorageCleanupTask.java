package X;

import internal.AppContext;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Deletes files in the app's cache directory that have not been modified for a week. Empty
 * directories are left in place.
 */
public final class StorageCleanupTask implements Runnable {
    static final long MAX_AGE_MILLIS = TimeUnit.DAYS.toMillis(7);

    @Override
    public void run() {
        clean(AppContext.getContext().getCacheDir(), System.currentTimeMillis() - MAX_AGE_MILLIS);
    }

    private static void clean(File dir, long cutoff) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                clean(file, cutoff);
            } else if (file.lastModified() < cutoff) {
                file.delete();
            }
        }
    }
}
