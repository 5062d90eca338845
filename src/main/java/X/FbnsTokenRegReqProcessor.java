/*
 * Turns app token requests into either an immediate answer or a gateway request. handle validates
 * a REGISTER intent and passes it to requestToken. requestToken answers from the stored
 * registration when its app id matches and it holds a token, and reports an error when no device
 * id is known yet. Otherwise it sends a request through the token registrar and schedules a retry
 * when the registrar declines. broadcastResult is the common path by which these results reach the
 * app.
 */
package X;

import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * Handles apps' token requests: answers from the stored registration when it matches, else asks
 * the gateway, and retries later when that can't be done now. Results go to the app as
 * RECEIVE broadcasts ("receive_type" "registered", "reg_error" or "unregistered", the token in
 * "data").
 */
public final class FbnsTokenRegReqProcessor {
    public static final String ACTION_RECEIVE = "com.facebook.rti.fbns.intent.RECEIVE";

    private final FbnsSecureAuthHelper idManager;
    private final FbnsRegistrarRetry registrarRetry;
    public final FbnsRegistrationState registrationState;
    private final FbnsBroadcastSender broadcastSender;
    public final FbnsAnalyticsLogger fbnsAnalyticsLogger;
    public final FbnsTokenRegistrar tokenRegistrar;
    private final FbnsIdRecorder idRecorder;
    private final boolean useJwtAuth;

    public FbnsTokenRegReqProcessor(FbnsSecureAuthHelper idManager, FbnsRegistrarRetry registrarRetry,
            FbnsRegistrationState registrationState, FbnsBroadcastSender broadcastSender,
            FbnsAnalyticsLogger fbnsAnalyticsLogger, FbnsTokenRegistrar tokenRegistrar, FbnsIdRecorder idRecorder,
            boolean useJwtAuth) {
        this.idManager = idManager;
        this.registrarRetry = registrarRetry;
        this.registrationState = registrationState;
        this.broadcastSender = broadcastSender;
        this.fbnsAnalyticsLogger = fbnsAnalyticsLogger;
        this.tokenRegistrar = tokenRegistrar;
        this.idRecorder = idRecorder;
        this.useJwtAuth = useJwtAuth;
    }

    /** A REGISTER intent: "pkg_name" and "appid". */
    public void handle(Intent intent) {
        String packageName = intent.getStringExtra("pkg_name");
        String appId = intent.getStringExtra("appid");
        // Both extras must be non-empty; a bad request is only logged, and the app receives no
        // broadcast.
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(appId)) {
            fbnsAnalyticsLogger.logTokenEvent("reg_fail", String.valueOf(packageName), appId, "invalid input",
                    new HashMap<>());
            return;
        }
        requestToken(this, packageName, appId, "register", "");
    }

    public static void requestToken(FbnsTokenRegReqProcessor processor, String packageName, String appId,
            String source, String traceId) {
        FbnsRegistrationInfo stored = processor.registrationState.find(packageName);
        // A stored token answers only when the stored app id equals the requested one; a different
        // app id or an empty token leads to a fresh request.
        if (stored != null && appId.equals(stored.appId) && !TextUtils.isEmpty(stored.token)) {
            broadcastResult(processor, packageName, "registered", stored.token, null);
            return;
        }
        // Without a device id no request can be sent; this is reported to the app instead of
        // scheduling a retry.
        if (processor.idManager.deviceId == null) {
            broadcastResult(processor, packageName, "reg_error", null, "no device id");
            return;
        }
        // When JWT auth is on, the request id gets a ":jwt" suffix, e.g. an id of 42 is sent as
        // "42:jwt".
        String requestId = processor.idRecorder.nextRequestId() + (processor.useJwtAuth ? ":jwt" : "");
        // A false return schedules a backoff retry through FbnsRegistrarRetry; the reg_req event
        // below is logged either way.
        if (!processor.tokenRegistrar.request(packageName, appId, requestId, traceId)) {
            processor.registrarRetry.schedule(packageName, appId);
        }
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("source", source);
        processor.fbnsAnalyticsLogger.logTokenEvent("reg_req", packageName, appId, "", extras);
    }

    public static void broadcastResult(FbnsTokenRegReqProcessor processor, String packageName, String type,
            String token, String error) {
        Intent result = new Intent(ACTION_RECEIVE).putExtra("receive_type", type);
        if (token != null) {
            result.putExtra("data", token);
        }
        if (error != null) {
            result.putExtra("error", error);
        }
        processor.broadcastSender.send(packageName, result);
    }
}
