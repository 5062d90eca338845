package common;

/**
 * A module config that only names the kind of module (3 is the MNS-HTTP network module).
 */
public final class SimpleModuleConfig implements ModuleConfig {
    public final int typeTag;

    public SimpleModuleConfig(int typeTag) {
        this.typeTag = typeTag;
    }
}
