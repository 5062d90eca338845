package X;

import android.os.SystemClock;

import com.facebook.lite.service.AppRestartService;

/**
 * Logs how the app came back after its task was last removed: the time since then and the
 * endpoint it used, as AppRestartService recorded them ("LAST_CLOSE_TIME", "LAST_ENDPOINT").
 * The record is then cleared, so each close is logged once. The time is left out when the
 * device restarted in between, since the elapsed-realtime clock starts again at boot.
 */
public class AppRestartTask implements Runnable {
    private final AppRestartService service;

    public AppRestartTask(AppRestartService service) {
        this.service = service;
    }

    @Override
    public void run() {
        StoreImpl store = (StoreImpl) service.restartStore;
        StoreImpl.ensureLoaded(store);
        long lastClose = store.getLong("LAST_CLOSE_TIME", -1L);
        String lastEndpoint = store.getString("LAST_ENDPOINT", null);
        if (lastClose < 0 && lastEndpoint == null) {
            return;
        }
        AnalyticsEvent event = new AnalyticsEventBuilder("fblite_app_restart");
        long sinceClose = SystemClock.elapsedRealtime() - lastClose;
        if (lastClose >= 0 && sinceClose >= 0) {
            event.addLong("time_since_close_ms", sinceClose);
        }
        if (lastEndpoint != null) {
            event.addString("last_endpoint", lastEndpoint);
        }
        AnalyticsEvent.log(event, LogPolicy.BEST_EFFORT);
        new StoreEditor(store).remove("LAST_CLOSE_TIME").remove("LAST_ENDPOINT").commit();
    }
}
