package X;

import com.facebook.lite.ClientApplication;

/**
 * Marks the start and end of each module load in the startup markers.
 */
public final class ModuleInstallListener {
    public final ClientApplication application;

    public ModuleInstallListener(ClientApplication application) {
        this.application = application;
    }

    /** start tells the load's start from its end. */
    public void onInstall(LiteModule module, boolean start) {
        ClientApplication.access$500(module, true, start);
    }
}
