package X;

import java.io.File;

/**
 * Removes cached payload files whose time is up (A00 is the app's cleaner). A file's time is up
 * when it was last changed longer ago than the keep time.
 */
public final class _1Ti {
    public static final long KEEP_MS = 7L * 24 * 60 * 60 * 1000;
    public static final _1Ti A00 = new _1Ti();

    /** Returns how many files were removed. */
    public int A01(File directory) {
        File[] files = directory == null ? null : directory.listFiles();
        if (files == null) {
            return 0;
        }
        long now = System.currentTimeMillis();
        int removed = 0;
        for (File file : files) {
            if (file.isFile() && now - file.lastModified() > KEEP_MS && file.delete()) {
                removed++;
            }
        }
        return removed;
    }
}
