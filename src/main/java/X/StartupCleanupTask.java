package X;

import internal.AppContext;

import java.io.File;

/**
 * Deletes the temporary files ("*.tmp") that an earlier run of the app left in its files
 * directory when it stopped before finishing a write.
 */
public final class StartupCleanupTask implements Runnable {
    @Override
    public void run() {
        File[] files = AppContext.getContext().getFilesDir().listFiles((dir, name) -> name.endsWith(".tmp"));
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
