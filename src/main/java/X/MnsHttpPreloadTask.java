package X;

import com.facebook.lite.mnshttp.voltron.MnshttpProvider;

/**
 * Gets MNS-HTTP ready ahead of use: makes its network fetcher when the module is loaded, and
 * loads the module otherwise.
 */
public final class MnsHttpPreloadTask implements Runnable {
    @Override
    public void run() {
        if (MnshttpProvider.isModuleLoaded()) {
            MnshttpProvider.getProvider(false);
        } else {
            MnshttpProvider.startModuleLoad(LoadMode.LOAD_ONLY);
        }
    }
}
