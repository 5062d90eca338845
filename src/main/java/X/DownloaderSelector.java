package X;

import android.content.Context;

/**
 * Whether module downloads go through the system's download manager: only where the device has
 * one and the "use_system_downloader" preference asks for it.
 */
public final class DownloaderSelector {
    private DownloaderSelector() {
    }

    public static boolean useSystemDownloader(Context context) {
        return context.getSystemService(Context.DOWNLOAD_SERVICE) != null
                && LitePrefs.getBoolean("use_system_downloader", false);
    }
}
