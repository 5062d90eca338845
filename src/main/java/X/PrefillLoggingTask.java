package X;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

/**
 * Logs what the login form can be prefilled from on this device: whether it has a phone and
 * which locale it is set to.
 */
public final class PrefillLoggingTask implements Runnable {
    private final Context context;
    private final LogPolicy policy;
    private final LoggingConfig config;

    public PrefillLoggingTask(Context context, LogPolicy policy, LoggingConfig config) {
        this.context = context;
        this.policy = policy;
        this.config = config;
    }

    @Override
    public void run() {
        AnalyticsEvent event = new AnalyticsEventBuilder("fblite_prefill");
        event.addBoolean("has_telephony", context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY));
        event.addString("locale", Locale.getDefault().toString());
        config.log(event, policy);
    }
}
