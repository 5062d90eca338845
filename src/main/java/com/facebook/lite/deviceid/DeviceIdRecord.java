package com.facebook.lite.deviceid;

/**
 * A device id and when it was generated (wall clock ms).
 */
public final class DeviceIdRecord {
    private final String deviceId;
    private final long timestampMs;

    public DeviceIdRecord(String deviceId, long timestampMs) {
        this.deviceId = deviceId;
        this.timestampMs = timestampMs;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getTimestampMs() {
        return timestampMs;
    }
}
