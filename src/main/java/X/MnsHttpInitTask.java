package X;

import com.facebook.lite.mnshttp.voltron.MnshttpProvider;

/**
 * Once the MNS-HTTP module is loaded at startup, makes its eager network fetcher.
 */
public final class MnsHttpInitTask implements Runnable {
    public final VoltronModule module;

    public MnsHttpInitTask(VoltronModule module) {
        this.module = module;
    }

    @Override
    public void run() {
        MnshttpProvider.getEagerProvider();
    }
}
