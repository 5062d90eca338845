package X;

/**
 * How module loads are followed: the installer told of each load (null for none), and whether
 * each load is logged.
 */
public final class ModuleInstallConfig {
    public static volatile ModuleInstallListener installer;
    public static volatile boolean verbose;

    private ModuleInstallConfig() {
    }
}
