package X;

import java.io.File;

/**
 * An on-disk cache of files by key, in the given directory or in "filecache" under the app's
 * cache directory.
 */
public class FileCache {
    public final CacheOptions options;
    private final File directory;

    public FileCache(CacheOptions options, File directory) {
        this.options = options;
        this.directory = directory;
    }

    public File getDirectory() {
        File dir = directory != null ? directory : new File(AppContextProvider.getContext().getCacheDir(), "filecache");
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** The file for a key; the key is hashed, so any string will do. */
    public File fileFor(String key) {
        return new File(getDirectory(), Integer.toHexString(key.hashCode()));
    }
}
