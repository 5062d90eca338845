package X;

import android.content.pm.ApplicationInfo;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * After a background start, reads the app's code files (its APKs) once, on a background thread,
 * so that the system has them cached when the user opens the app. Stand-in for locking them in
 * memory, which needs native code this build does not have.
 */
public final class MlockTask implements Runnable {
    @Override
    public void run() {
        if (!StartupInitializer.isBackgroundStart()) {
            return;
        }
        ApplicationInfo info = AppContextProvider.getContext().getApplicationInfo();
        BackgroundExecutors.DEFAULT.execute(() -> {
            read(info.sourceDir);
            if (info.splitSourceDirs != null) {
                for (String split : info.splitSourceDirs) {
                    read(split);
                }
            }
        });
    }

    private static void read(String path) {
        if (path == null) {
            return;
        }
        byte[] buffer = new byte[64 * 1024];
        try (FileInputStream in = new FileInputStream(path)) {
            while (in.read(buffer) > 0) {
                // Reading is the point: it brings the file into the page cache.
            }
        } catch (IOException e) {
            // A code file that can't be read is simply not cached.
        }
    }
}
