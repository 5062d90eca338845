package X;

import java.io.File;

/**
 * The on-disk cache of messages kept for offline use: a directory of messages and one for
 * messages being written, under the parent directory (the app's cache directory when null).
 */
public final class MessageFileCache {
    public final CacheOptions options;
    public final String directoryName;
    public final String tempDirectoryName;
    public final File parentDirectory;
    /** The name it logs under. */
    public final String name;
    public volatile boolean enabled = true;

    public MessageFileCache(CacheOptions options, String directoryName, String tempDirectoryName, File parentDirectory,
            String name) {
        this.options = options;
        this.directoryName = directoryName;
        this.tempDirectoryName = tempDirectoryName;
        this.parentDirectory = parentDirectory;
        this.name = name;
    }
}
