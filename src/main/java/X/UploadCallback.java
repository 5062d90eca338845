package X;

import android.content.Context;

import com.facebook.lite.analytics.BackgroundAnalyticsUploadAlarmReceiver;

import java.util.List;

/**
 * Ends an alarm-started upload: logs the result, forgets the uploaded events and releases the
 * upload lock when the upload took it. A failed upload is tried again in ten minutes while the
 * upload window is still open.
 */
public class UploadCallback implements UploadResultListener {
    public static final long RETRY_DELAY_MS = 600000L;

    private final Context context;
    private final int rescheduleCount;
    private final int days;
    private final boolean useLock;

    public UploadCallback(Context context, BackgroundAnalyticsUploadAlarmReceiver receiver, int rescheduleCount,
            int days, boolean useLock) {
        this.context = context;
        this.rescheduleCount = rescheduleCount;
        this.days = days;
        this.useLock = useLock;
    }

    @Override
    public void onUploaded(List<?> events) {
        LoggingController.eventStore.remove(events);
        release();
        BackgroundAnalyticsUploadAlarmReceiver.logUploadResult("success", rescheduleCount);
    }

    @Override
    public void onFailed(List<?> events, Exception error) {
        Logger.warn("BgAnalyticsAlarm", "Upload failed: %s", error.getMessage());
        release();
        BackgroundAnalyticsUploadAlarmReceiver.logUploadResult("upload_failed", rescheduleCount);
        if (BackgroundAnalyticsUploadAlarmReceiver.isWithinUploadWindow(days)) {
            BackgroundAnalyticsUploadAlarmReceiver.scheduleAlarm(context, rescheduleCount + 1, RETRY_DELAY_MS);
        }
    }

    private void release() {
        if (useLock) {
            LoggingController.eventStore.unlock();
        }
    }
}
