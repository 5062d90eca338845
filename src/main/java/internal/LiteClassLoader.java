package internal;

/**
 * A class loader that loads through the app's own loader, for code that preloads classes by name.
 */
public final class LiteClassLoader extends ClassLoader {
    private LiteClassLoader(ClassLoader parent) {
        super(parent);
    }

    /** A loader already wrapped is returned as it is. */
    public static LiteClassLoader wrap(ClassLoader loader) {
        return loader instanceof LiteClassLoader ? (LiteClassLoader) loader : new LiteClassLoader(loader);
    }
}
