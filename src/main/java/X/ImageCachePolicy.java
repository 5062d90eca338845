/*
 * The callback reads ImageCacheHolder.cache each time memory is trimmed, so it acts on whichever
 * cache exists at that moment, even one created after registration.
 */
package X;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Empties the image cache when the system runs low on memory. initialize() sets this up once.
 */
public final class ImageCachePolicy {
    private static boolean initialized;

    private ImageCachePolicy() {
    }

    public static synchronized void initialize() {
        Context context = AppContextProvider.getContext();
        // A missing context leaves initialized false, so a later call can still register the
        // callback.
        if (initialized || context == null) {
            return;
        }
        initialized = true;
        context.registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onTrimMemory(int level) {
                ImageCache cache = ImageCacheHolder.cache;
                // Levels from TRIM_MEMORY_RUNNING_LOW upward empty the whole cache; lower levels
                // leave it as it is.
                if (cache != null && level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
                    cache.images.evictAll();
                }
            }

            @Override
            public void onConfigurationChanged(Configuration configuration) {
            }

            @Override
            public void onLowMemory() {
                // Passed on as the highest trim level, so whenever a cache exists it is emptied.
                onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
            }
        });
    }
}
