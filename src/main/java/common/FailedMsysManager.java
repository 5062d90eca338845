package common;

/**
 * Null object handed out while the messaging engine isn't loaded: every call is dropped, with a
 * warning that names why the engine is missing.
 */
public final class FailedMsysManager extends MsysManager {
    private final String reason;

    public FailedMsysManager(String reason) {
        this.reason = reason;
    }

    private void drop(String call) {
        EventLog.log("FailedMsysManager", call + " dropped: " + reason);
    }

    @Override
    public void registerActOverUnityListeners() {
        drop("registerActOverUnityListeners");
    }

    @Override
    public void configureAdvancedCryptoTransportDns() {
        drop("configureAdvancedCryptoTransportDns");
    }

    @Override
    public void loadWebPLibrary() {
        drop("loadWebPLibrary");
    }
}
