package common;

import X.LoadMode;

import com.facebook.lite.mnshttp.voltron.MnshttpProvider;

/**
 * Told by the module loader when a scheduled load ends. The source says which caller scheduled
 * it; for the MNS-HTTP load (source 5) the end is marked as that load's success or failure point.
 */
public final class ModuleLoadCallback {
    private static final int SOURCE_MNSHTTP = 5;

    public final LoadMode loadMode;
    public final int source;

    public ModuleLoadCallback(LoadMode loadMode, int source) {
        this.loadMode = loadMode;
        this.source = source;
    }

    public void onLoadFinished(boolean success) {
        if (source == SOURCE_MNSHTTP) {
            MnshttpProvider.markModuleLoadPoint(loadMode, false, success);
        }
    }
}
