/*
 * run calls fetchAndShow with the worker's application context, or with the worker itself when
 * that is null. JSON and runtime errors are logged, and the finally block always ends the job with
 * jobFinished(params, false), so no reschedule is asked for. fetchAndShow rebuilds the
 * notification and its analytics event from the extras, then fetches each listed image, and shows
 * the images only when at least one image came back.
 */
package X;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.PersistableBundle;

import com.facebook.lite.notification.NotificationImageFetchWorker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The image fetch job's work: reads the notification and its image requests from the job's
 * extras (as scheduleImageFetch wrote them), fetches the images and, while the notification is
 * still in the tray, updates it with them. The job is finished in every case.
 */
public final class ImageFetchJobRunnable implements Runnable {
    private final JobParameters jobParameters;
    private final NotificationImageFetchWorker worker;

    public ImageFetchJobRunnable(JobParameters jobParameters, NotificationImageFetchWorker worker) {
        this.jobParameters = jobParameters;
        this.worker = worker;
    }

    @Override
    public void run() {
        try {
            fetchAndShow(worker.getApplicationContext() != null ? worker.getApplicationContext() : worker);
        } catch (JSONException | RuntimeException e) {
            // The error is logged and not rethrown, so a failed fetch ends the job like a
            // successful one.
            AppLog.reportException("NotificationImageFetchWorker", "Failed to fetch notification images", e);
        } finally {
            worker.jobFinished(jobParameters, false);
        }
    }

    private void fetchAndShow(Context context) throws JSONException {
        PersistableBundle extras = jobParameters.getExtras();
        String originalJson = extras.getString("original-json");
        // Without the original JSON there is nothing to rebuild; the job is still finished by run.
        if (originalJson == null) {
            return;
        }
        NotificationParams params = NotificationParams.parse(context, extras.getString("received-params"));
        Integer encryptionType = IntConstants.DEFAULT_ENCRYPTION;
        String encryptionName = extras.getString("encryption-type");
        if (!StringUtil.isNullOrEmpty(encryptionName)) {
            try {
                encryptionType = EncryptionTypes.fromName(encryptionName);
            } catch (IllegalArgumentException e) {
                // An unknown name keeps the default, as the snooze timer does.
            }
        }
        SystemTrayNotification notification = NotificationParser.create(encryptionType, originalJson, params.pushId,
                params.tag, new JSONObject(originalJson));
        String receivedEvent = extras.getString("received-event");
        if (receivedEvent != null) {
            JSONObject eventJson = new JSONObject(receivedEvent);
            // getString throws when name or extras is missing, which stops the whole job before
            // any image is fetched; module is optional.
            notification.analyticsEvent = new BasicAnalyticsEvent(eventJson.getString("name"),
                    eventJson.optString("module", null), new EventExtras(eventJson.getString("extras")));
        }
        Bitmap profilePic = null;
        Bitmap richContent = null;
        // Requests are stored as indexed pairs: a count of 2 reads image-url-0/image-type-0 and
        // image-url-1/image-type-1. A missing count means no fetch. Other types are skipped, and a
        // later request of the same type overwrites the earlier bitmap.
        int count = extras.getInt("image-requests-count", 0);
        for (int i = 0; i < count; i++) {
            String url = extras.getString("image-url-" + i);
            String type = extras.getString("image-type-" + i);
            if (ImageRequest.TYPE_PROFILE_PIC.equals(type)) {
                profilePic = NotificationPresenter.getImageFetcher(context, "profile pic").fetch(url);
                if (!TrayNotifications.isLegacy(notification)) {
                    // Only notifications that are not legacy get the circular profile picture.
                    profilePic = BitmapUtil.toCircle(profilePic);
                }
            } else if (ImageRequest.TYPE_RICH_CONTENT.equals(type)) {
                richContent = NotificationPresenter.getImageFetcher(context, "rich content").fetch(url);
            }
        }
        // A notification the user dismissed meanwhile is not brought back.
        if ((profilePic != null || richContent != null) && !TrayNotifications.isSuppressed(context, notification)) {
            params.replaceExisting = false;
            // When no image was fetched, the notification is left as it is.
            TrayNotifications.showWithImages(profilePic, richContent, params, notification);
        }
    }
}
