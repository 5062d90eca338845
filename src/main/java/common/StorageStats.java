package common;

import android.os.StatFs;

/**
 * Free space on the device's partitions.
 */
public final class StorageStats {
    public static final StorageStats instance = new StorageStats();

    private StorageStats() {
    }

    /** The bytes free to the app on the partition that holds the path. */
    public long availableBytes(String path) {
        return new StatFs(path).getAvailableBytes();
    }
}
