package common;

import X.AnalyticsEvent;
import X.BasicAnalyticsEvent;
import X.EventPriority;
import X.LitePrefs;

import com.facebook.lite.sharing.NativeShareSheetReceiver;

/**
 * Records the app the user shared to from the system share sheet: logged, and kept as
 * "last_share_target_package".
 */
public final class ShareTargetChosenTask implements Runnable {
    private final String packageName;

    public ShareTargetChosenTask(NativeShareSheetReceiver receiver, String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void run() {
        LitePrefs.putString("last_share_target_package", packageName);
        AnalyticsEvent event = new BasicAnalyticsEvent("native_share_sheet_target_chosen", "native_share_sheet");
        event.putString("target_package", packageName);
        AnalyticsEvent.logTo(event, EventPriority.BEST_EFFORT);
    }
}
