package internal;

/**
 * Boolean parameters by id, with the caller's default for one that is not set.
 */
public interface ConfigSource {
    boolean getBool(long id, boolean defaultValue);
}
