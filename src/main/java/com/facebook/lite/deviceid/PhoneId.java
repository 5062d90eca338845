package com.facebook.lite.deviceid;

/**
 * The app's phone id (A01) and when it was made (A00, wall clock ms).
 */
public final class PhoneId {
    public final long A00;
    public final String A01;

    public PhoneId(String id, long createdAtMs) {
        this.A01 = id;
        this.A00 = createdAtMs;
    }
}
