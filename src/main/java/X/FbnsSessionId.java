package X;

/**
 * Names one run of the push service: the device id and when the session began.
 */
public final class FbnsSessionId {
    public final String value;

    public FbnsSessionId(String deviceId) {
        this.value = deviceId + ":" + System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return value;
    }
}
