package X;

/**
 * Reads a numbered config switch; an unset switch is off.
 */
public final class Om {
    private Om() {
    }

    public static boolean a(int id) {
        return ConfigProvider.getBoolean(id, false);
    }
}
