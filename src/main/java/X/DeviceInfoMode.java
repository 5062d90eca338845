package X;

/**
 * When device info is gathered: 1 once modularity is ready, 3 when the app controller is
 * created, anything else lazily on first use. Kept under "device_info_mode" in the preferences.
 */
public final class DeviceInfoMode {
    public static final int mode = LitePrefs.getInt("device_info_mode", 0);

    private DeviceInfoMode() {
    }
}
