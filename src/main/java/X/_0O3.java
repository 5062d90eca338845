package X;

import android.net.wifi.WifiManager;

/**
 * Follows the Wi-Fi state while A01 > 0 (the number of users that want it), through A00.
 */
public final class _0O3 {
    public static volatile int A01 = ConfigProvider.getInt(3931, 0);
    public volatile WifiManager A00;

    /** The Wi-Fi signal level out of 5, or -1 when unknown. */
    public int A02() {
        WifiManager manager = A00;
        if (manager == null) {
            return -1;
        }
        android.net.wifi.WifiInfo info = manager.getConnectionInfo();
        return info == null ? -1 : WifiManager.calculateSignalLevel(info.getRssi(), 5);
    }
}
