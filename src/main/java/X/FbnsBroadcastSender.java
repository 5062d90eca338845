/*
 * Loads each package's saved reliable-delivery flag from the "rti.fbns.reliable_delivery"
 * preferences into a concurrent map at construction, and saveReliableDelivery writes the whole map
 * back. send holds a "broadcast" wake lock only during the first attempt. The delayed retry runs
 * on the main looper without the lock, and its outcome is not returned. isReliable is true for a
 * package that opted in, or for every package when the bootstrap config asks for extra ack data.
 */
package X;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import com.facebook.rti.pushv2.config.FbnsBootstrapConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sends the push service's broadcasts to trusted apps under a wake lock. A send that fails is
 * tried once more after RETRY_DELAY_MS when retries are on. reliableDeliveryEnabled holds each
 * app's wish for reliable delivery, saved by saveReliableDelivery.
 */
public final class FbnsBroadcastSender {
    private static final long RETRY_DELAY_MS = 5000L;

    private final Context context;
    private final FbnsSecurityContextHelper helper;
    private final PreferencesReader prefs;
    private final FbnsBootstrapConfig config;
    private final FbnsWakeLockHelper wakeLocks;
    private final boolean retryEnabled;
    public final Map<String, Boolean> reliableDeliveryEnabled = new ConcurrentHashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public FbnsBroadcastSender(Context context, FbnsSecurityContextHelper helper, PreferencesProvider provider,
            FbnsBootstrapConfig config, FbnsWakeLockHelper wakeLocks, boolean retryEnabled) {
        this.context = context;
        this.helper = helper;
        this.prefs = provider.open(context, "rti.fbns.reliable_delivery");
        this.config = config;
        this.wakeLocks = wakeLocks;
        this.retryEnabled = retryEnabled;
        // Entries whose values aren't booleans are skipped, so only booleans reach the map.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getValue() instanceof Boolean) {
                reliableDeliveryEnabled.put(entry.getKey(), (Boolean) entry.getValue());
            }
        }
    }

    public boolean send(String packageName, Intent intent) {
        PowerManager.WakeLock lock = wakeLocks.acquire("broadcast");
        try {
            boolean sent = new SecureBroadcast(0).send(helper, intent, packageName);
            if (!sent && retryEnabled) {
                // This is one further attempt, RETRY_DELAY_MS later, and it is not retried again
                // if it fails.
                handler.postDelayed(() -> new SecureBroadcast(0).send(helper, intent, packageName), RETRY_DELAY_MS);
            }
            return sent;
        } finally {
            // Released in finally, so a send that throws still frees the lock.
            FbnsWakeLockHelper.release(lock);
        }
    }

    public boolean isReliable(String packageName) {
        // A missing entry counts as false, so a package with no entry and the config flag off
        // gives false.
        return Boolean.TRUE.equals(reliableDeliveryEnabled.get(packageName)) || config.addExtraDataInAckResponse;
    }

    public void saveReliableDelivery() {
        // clear() first drops keys no longer in the map, so the stored preferences match the map
        // exactly.
        android.content.SharedPreferences.Editor editor = prefs.edit().clear();
        for (Map.Entry<String, Boolean> entry : reliableDeliveryEnabled.entrySet()) {
            editor.putBoolean(entry.getKey(), entry.getValue());
        }
        editor.apply();
        Logger.log("FbnsBroadcastSender", "reliable delivery for " + reliableDeliveryEnabled + " in " + context.getPackageName());
    }
}
