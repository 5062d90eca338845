package X;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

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
        return new File(getDirectory(), sha256Hex(key));
    }

    static String sha256Hex(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
