package X;

/**
 * Reads a numbered config switch; an unset switch is off.
 */
public final class ConfigSwitch {
    private ConfigSwitch() {
    }

    public static boolean isOn(int id) {
        return ConfigProvider.getBoolean(id, false);
    }
}
