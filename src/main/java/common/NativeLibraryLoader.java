package common;

import java.io.IOException;

/**
 * Loads the modules that carry native code, through the module loader.
 */
public final class NativeLibraryLoader {
    private static final NativeLibraryLoader INSTANCE = new NativeLibraryLoader();

    private NativeLibraryLoader() {
    }

    public static NativeLibraryLoader getInstance() {
        return INSTANCE;
    }

    public static boolean isLoaded(AppModule library) {
        return ModuleLoader.isLoaded(library);
    }

    /** Throws IOException when the module can't be loaded. */
    public void load(String name) throws IOException {
        try {
            ModuleLoader.getInstance().load(name);
        } catch (IllegalArgumentException e) {
            throw new IOException("Cannot load " + name, e);
        }
    }
}
