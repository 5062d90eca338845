package shared;

/**
 * Names an extension of the hierarchy capture and the handler it has when none is given.
 */
public final class ExtensionKey {
    public final String name;
    private final Object defaultValue;

    public ExtensionKey(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }
}
