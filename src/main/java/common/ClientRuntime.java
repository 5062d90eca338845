package common;

import com.facebook.lite.msys.provider.MsysProvider;

/**
 * The app's runtime for work that needs the messaging engine.
 */
public final class ClientRuntime {
    public static final ClientRuntime instance = new ClientRuntime();

    private ClientRuntime() {
    }

    /** Sets up the messaging engine once its module is loaded; returns the load status. */
    public Integer prepareMsys() {
        return MsysProvider.loadMsys();
    }
}
