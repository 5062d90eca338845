package X;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the fetch of a notification's image from the app's servers. Only local sources are
 * read: files, content and resource uris, and http(s) on this machine (localhost, 127.x.x.x, ::1).
 * Any other url, and any failure, gives null.
 */
public final class NotificationImageFetcher {
    private static final String TAG = "NotificationImageFetcher";
    private static final int TIMEOUT_MS = 5000;

    private final Context context;
    /** Names the image in the log, such as "profile pic". */
    private final String label;

    public NotificationImageFetcher(Context context, String label) {
        this.context = context;
        this.label = label;
    }

    public Bitmap fetch(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme() == null ? "" : uri.getScheme();
        try {
            switch (scheme) {
                case "file":
                    return BitmapFactory.decodeFile(uri.getPath());
                case "content":
                case "android.resource":
                    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                        return in == null ? null : BitmapFactory.decodeStream(in);
                    }
                case "http":
                case "https":
                    if (isLoopback(uri.getHost())) {
                        return fetchHttp(url);
                    }
                    break;
                default:
                    break;
            }
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "Failed to fetch " + label + " from " + url, e);
            return null;
        }
        Log.w(TAG, "Not fetching " + label + ": " + url + " is not on this device");
        return null;
    }

    private static Bitmap fetchHttp(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try (InputStream in = connection.getInputStream()) {
            return BitmapFactory.decodeStream(in);
        } finally {
            connection.disconnect();
        }
    }

    /** Decided from the host text alone, without a name lookup. */
    static boolean isLoopback(String host) {
        if (host == null) {
            return false;
        }
        return host.equals("localhost") || host.equals("::1") || host.equals("[::1]")
                || host.matches("127\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}");
    }
}
