package X;

import android.text.TextUtils;

import java.util.function.Consumer;

/**
 * Told each change of the gateway connection's state ("connected", "disconnected",
 * "no_endpoint"...): records it, tells the health checker, and once connected asks again for the
 * tokens of registered apps that have none.
 */
public final class FbnsRetryRouter {
    private final FbnsGatewayTypeManager appStatus;
    public final FbnsAckReceiveHelper ackRecorder;
    public final FbnsTokenRegReqProcessor retrier;
    private final Consumer<String> healthChecker;

    public FbnsRetryRouter(FbnsGatewayTypeManager appStatus, FbnsAckReceiveHelper ackRecorder,
            FbnsTokenRegReqProcessor retrier, Consumer<String> healthChecker) {
        this.appStatus = appStatus;
        this.ackRecorder = ackRecorder;
        this.retrier = retrier;
        this.healthChecker = healthChecker;
    }

    public void onStateChanged(String state) {
        appStatus.record(state);
        healthChecker.accept(state);
        if (!"connected".equals(state)) {
            return;
        }
        for (FbnsRegistrationInfo info : retrier.registrationState.registeredApps()) {
            if (TextUtils.isEmpty(info.token) && info.appId != null) {
                FbnsTokenRegReqProcessor.requestToken(retrier, info.packageName, info.appId, "reconnect", "");
            }
        }
    }
}
