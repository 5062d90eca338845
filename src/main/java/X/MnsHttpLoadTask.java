package X;

import com.facebook.lite.mnshttp.voltron.MnshttpProvider;

/**
 * Loads the MNS-HTTP module from what is on the device.
 */
public final class MnsHttpLoadTask implements Runnable {
    @Override
    public void run() {
        MnshttpProvider.startModuleLoad(LoadMode.LOAD_ONLY);
    }
}
