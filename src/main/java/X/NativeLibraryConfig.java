package X;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * How the app's native libraries are loaded: the ones left to load on first use, whether the rest
 * are loaded eagerly, and who finds the module of a library missing from the app.
 */
public final class NativeLibraryConfig {
    private static volatile NativeLibraryConfig sInstance;

    public final Context context;
    public volatile boolean lazyLoading;
    public volatile boolean eagerLoading;
    /** The libraries loaded only on first use, by name. */
    public final Set<String> lazyLibraries = ConcurrentHashMap.newKeySet();
    public volatile AppModuleFallbackLoader fallbackLoader;

    private NativeLibraryConfig(Context context) {
        this.context = context;
    }

    public static NativeLibraryConfig getInstance(Context context) {
        if (sInstance == null) {
            synchronized (NativeLibraryConfig.class) {
                if (sInstance == null) {
                    sInstance = new NativeLibraryConfig(context.getApplicationContext() != null
                            ? context.getApplicationContext() : context);
                }
            }
        }
        return sInstance;
    }
}
