package common;

/**
 * The separately loaded modules that carry native code, as NativeLibraryLoader takes them.
 */
public final class NativeLibrary {
    public static final AppModule MSYS = AppModule.MSYS;

    private NativeLibrary() {
    }
}
