package X;

import android.content.ComponentCallbacks2;

import com.facebook.lite.garvoria.LiteGarvoriaManager;

/**
 * Frees the manager's transient query cache once the app is in the background and asked to trim.
 */
public final class TrimMemoryAdapter implements TrimMemoryListener {
    public final LiteGarvoriaManager manager;

    public TrimMemoryAdapter(LiteGarvoriaManager manager) {
        this.manager = manager;
    }

    @Override
    public void onTrimMemory(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            LiteComponentQueryStoreProvider provider = manager.mLiteComponentQueryStoreProvider;
            synchronized (provider) {
                provider.holder.cache.clear(Constants.NONE);
            }
        }
    }
}
