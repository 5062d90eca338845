/*
 * Handles the gateway's reply to a token request. Replies without a package are dropped, and an
 * error or an empty token schedules a retry for the package. A token is stored, clears the
 * package's retry count so the next failure starts again from the first delay, and is broadcast to
 * the app as registered.
 */
package X;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Takes the gateway's answers to token requests ({"pkg_name", "appid", "token"} or an "error"):
 * stores the registration and tells the app, or schedules a retry.
 */
public final class FbnsTokenRegResponseHandler {
    private final FbnsRegistrarRetry registrarRetry;
    private final FbnsRegistrationState registrationState;
    private final FbnsBroadcastSender broadcastSender;
    private final FbnsAnalyticsLogger analyticsLogger;

    public FbnsTokenRegResponseHandler(FbnsRegistrarRetry registrarRetry, FbnsRegistrationState registrationState,
            FbnsBroadcastSender broadcastSender, FbnsAnalyticsLogger analyticsLogger) {
        this.registrarRetry = registrarRetry;
        this.registrationState = registrationState;
        this.broadcastSender = broadcastSender;
        this.analyticsLogger = analyticsLogger;
    }

    public void onResponse(JSONObject response) {
        String packageName = response.optString("pkg_name");
        // appId defaults to null, while the other fields default to empty strings, so a retry or a
        // stored registration may carry a null app id.
        String appId = response.optString("appid", null);
        String token = response.optString("token");
        if (packageName.isEmpty()) {
            Logger.warn("FbnsTokenRegResponse", "Response without a package: %s", response);
            return;
        }
        String error = response.optString("error");
        if (!error.isEmpty() || token.isEmpty()) {
            registrarRetry.schedule(packageName, appId);
            analyticsLogger.logTokenEvent("reg_resp_fail", packageName, appId, error, new HashMap<>());
            return;
        }
        // Stored before the broadcast, so a later requestToken with the same app id is answered
        // from storage.
        registrationState.put(packageName, appId, token);
        registrarRetry.reset(packageName);
        broadcastSender.send(packageName, new android.content.Intent(FbnsTokenRegReqProcessor.ACTION_RECEIVE)
                .putExtra("receive_type", "registered")
                .putExtra("data", token));
        analyticsLogger.logTokenEvent("reg_resp", packageName, appId, "", new HashMap<>());
    }
}
