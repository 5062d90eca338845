package zoo.utils;

/**
 * Device related names.
 */
public final class DeviceUtils {
    /** Name of the Settings file that keeps device ids (the advertising id). */
    public static final String DEVICE_SETTINGS = "device_settings";

    private DeviceUtils() {
    }
}
