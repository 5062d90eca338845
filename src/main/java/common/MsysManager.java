package common;

/**
 * Stand-in for the native messaging engine's manager (its library can't be had here): it only
 * records which of its setup steps have run.
 */
public class MsysManager {
    public volatile boolean actOverUnityListenersRegistered;
    public volatile boolean advancedCryptoTransportDnsConfigured;
    public volatile boolean webPLibraryLoaded;

    public void registerActOverUnityListeners() {
        actOverUnityListenersRegistered = true;
    }

    public void configureAdvancedCryptoTransportDns() {
        advancedCryptoTransportDnsConfigured = true;
    }

    public void loadWebPLibrary() {
        webPLibraryLoaded = true;
    }

    /** The last memory trim level the app passed on; 0 before any. */
    public volatile int lastTrimLevel;

    public void trimMemory(int level) {
        lastTrimLevel = level;
    }

    /**
     * Sends a like to the thread from a notification. The stand-in has no engine to send it with, so
     * the future fails.
     */
    public com.google.common.util.concurrent.ListenableFuture<Boolean> sendHotLikeInPush(
            long threadKey) {
        return com.google.common.util.concurrent.Futures.immediateFailedFuture(new java.io.IOException(
                "No messaging engine in this build; like to thread " + threadKey + " not sent"));
    }
}
