package X;

/**
 * Names one of the app's modules.
 */
public final class ModuleDescriptor {
    public final String name;

    public ModuleDescriptor(String name) {
        this.name = name;
    }
}
