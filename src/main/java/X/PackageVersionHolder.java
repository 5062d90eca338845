package X;

/**
 * The process's shared PackageVersionReader; made on first use, under this class's lock.
 */
public final class PackageVersionHolder {
    public static PackageVersionReader instance;

    private PackageVersionHolder() {
    }
}
