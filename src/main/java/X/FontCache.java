package X;

import android.graphics.Typeface;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's typefaces by font name, loaded from the asset paths the login config names.
 */
public final class FontCache {
    public static final FontCache INSTANCE = new FontCache();

    private final Map<String, Typeface> typefaces = new ConcurrentHashMap<>();
    private volatile Map<String, String> fontPaths = Collections.emptyMap();
    private volatile boolean enabled;
    private volatile boolean cacheEnabled;
    private volatile boolean fallbackToSystem;

    private FontCache() {
    }

    /**
     * Takes the font name to asset path map. With preloadAsync every font is loaded at once on a
     * background thread; otherwise each on first use.
     */
    public void init(Map<String, String> fontPaths, boolean enabled, boolean cacheEnabled, boolean preloadAsync,
            boolean fallbackToSystem) {
        this.fontPaths = fontPaths != null ? fontPaths : Collections.emptyMap();
        this.enabled = enabled;
        this.cacheEnabled = cacheEnabled;
        this.fallbackToSystem = fallbackToSystem;
        if (enabled && preloadAsync) {
            AudioTaskRunner.EXECUTOR.post(() -> {
                for (String name : this.fontPaths.keySet()) {
                    get(name);
                }
            });
        }
    }

    /** Null when the font can't be had and falling back to the system's is off. */
    public Typeface get(String name) {
        Typeface typeface = typefaces.get(name);
        if (typeface != null) {
            return typeface;
        }
        String path = fontPaths.get(name);
        if (enabled && path != null) {
            try {
                typeface = Typeface.createFromAsset(AppContextProvider.getContext().getAssets(), path);
            } catch (RuntimeException e) {
                typeface = null;
            }
        }
        if (typeface == null && fallbackToSystem) {
            typeface = Typeface.create(name, Typeface.NORMAL);
        }
        if (typeface != null && cacheEnabled) {
            typefaces.put(name, typeface);
        }
        return typeface;
    }
}
