package X;

/**
 * A named store of values kept across app starts.
 */
public interface Store {
    long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);
}
