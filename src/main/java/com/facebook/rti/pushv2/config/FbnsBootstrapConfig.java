package com.facebook.rti.pushv2.config;

import X.FbnsErrorListener;
import X.FbnsSenderVerifier;

/**
 * How the push service is set up when it is created.
 */
public final class FbnsBootstrapConfig {
    /** Checks the apps that notifications are delivered to. */
    public final FbnsSenderVerifier intentAuthProvider;
    /** Whether a delivery may ask for the app to be let out of doze for a moment. */
    public final boolean isDeviceIdleTempAllowlistingEnabled;
    /** Whether acks carry the delivery details as well. */
    public final boolean addExtraDataInAckResponse;
    /** Where errors go; null for the default reporter. */
    public final FbnsErrorListener fbErrorReporter;
    public final boolean shouldPersistVoipNotifications;

    public FbnsBootstrapConfig(FbnsSenderVerifier intentAuthProvider, boolean isDeviceIdleTempAllowlistingEnabled,
            boolean addExtraDataInAckResponse, FbnsErrorListener fbErrorReporter,
            boolean shouldPersistVoipNotifications) {
        this.intentAuthProvider = intentAuthProvider;
        this.isDeviceIdleTempAllowlistingEnabled = isDeviceIdleTempAllowlistingEnabled;
        this.addExtraDataInAckResponse = addExtraDataInAckResponse;
        this.fbErrorReporter = fbErrorReporter;
        this.shouldPersistVoipNotifications = shouldPersistVoipNotifications;
    }
}
