package X;

import java.io.File;
import java.util.List;

/**
 * Empties the named folders under a cache path.
 */
public final class _0eg implements Runnable {
    private final String path;
    private final List folders;

    public _0eg(String path, List folders) {
        this.path = path;
        this.folders = folders;
    }

    @Override
    public void run() {
        clear(path, folders);
    }

    /** Removes the files in each folder; the folders stay. */
    public static int clear(String path, List folders) {
        int removed = 0;
        for (Object name : folders) {
            File[] files = new File(path, String.valueOf(name)).listFiles();
            if (files == null) {
                continue;
            }
            for (File file : files) {
                if (file.isFile() && file.delete()) {
                    removed++;
                }
            }
        }
        return removed;
    }
}
