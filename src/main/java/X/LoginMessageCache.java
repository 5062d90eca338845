package X;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * The last login message, kept in a file so that the next start can send it without building it.
 */
public final class LoginMessageCache {
    public static final String FILE_NAME = "login_message_cache";
    public final File file;

    public LoginMessageCache(Context context) {
        this.file = new File(context.getFilesDir(), FILE_NAME);
    }

    /** Null when nothing is kept or the file can't be read. */
    public byte[] read() {
        if (!file.isFile()) {
            return null;
        }
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int offset = 0;
            while (offset < data.length) {
                int read = in.read(data, offset, data.length - offset);
                if (read < 0) {
                    return null;
                }
                offset += read;
            }
            return data;
        } catch (IOException e) {
            return null;
        }
    }
}
