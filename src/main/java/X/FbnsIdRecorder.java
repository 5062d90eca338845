package X;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Numbers the push service's gateway requests: the device id and a counter.
 */
public final class FbnsIdRecorder {
    private final FbnsSecureAuthHelper idManager;
    private final AtomicLong counter = new AtomicLong();

    public FbnsIdRecorder(FbnsSecureAuthHelper idManager) {
        this.idManager = idManager;
    }

    public String nextRequestId() {
        return idManager.deviceId + ":" + counter.incrementAndGet();
    }
}
