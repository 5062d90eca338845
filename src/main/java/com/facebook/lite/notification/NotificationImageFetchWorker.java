/*
 * Serializes a tray notification, its received params, its analytics event and its image requests
 * into job extras, then schedules a network-requiring JobScheduler job for this service. When the
 * system runs the job, onStartJob hands the parameters and the service to an ImageFetchJobRunnable
 * on the background executor. Before scheduling, older pending jobs for this service are cancelled
 * so that no more than 20 remain, counting the new one. The job id comes from the notification's
 * payload key, so scheduling the same payload again replaces its pending job rather than adding
 * another.
 */
package com.facebook.lite.notification;

import X.AnalyticsEvent;
import X.AppLog;
import X.AppStartup;
import X.BackgroundExecutor;
import X.EncryptionTypes;
import X.ImageFetchJobRunnable;
import X.ImageRequest;
import X.NotificationParams;
import X.SystemTrayNotification;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.PersistableBundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationImageFetchWorker extends JobService {
    @Override
    public final boolean onStartJob(JobParameters params) {
        AppStartup.start();
        BackgroundExecutor.INSTANCE.submit(new ImageFetchJobRunnable(params, this));
        // Returning true tells the system the work continues on another thread, so the job stays
        // active until jobFinished is called for these params.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        // Returning true asks the system to reschedule a job that was stopped before it finished.
        return true;
    }

    public static void scheduleImageFetch(Context context, NotificationParams notificationParams, SystemTrayNotification notification, List imageRequests, long delayMs) {
        PersistableBundle persistableBundle = new PersistableBundle();
        // These keys and formats match what NotificationsSnoozeTimerReceiver reads from its intent
        // extras.
        persistableBundle.putString("original-json", notification.originalJson);
        persistableBundle.putString("received-params", notificationParams.toJson().toString());
        persistableBundle.putString("encryption-type", EncryptionTypes.toName(notification.encryptionType));
        AnalyticsEvent event = notification.analyticsEvent;
        if (event != null) {
            JSONObject eventJson = new JSONObject();
            try {
                eventJson.put("name", event.name);
                eventJson.put("module", event.module);
                // Extras are stored in their string form; the snooze receiver rebuilds them with
                // new EventExtras(String).
                eventJson.put("extras", event.extras.toString());
            } catch (JSONException e) {
            }
            // On a JSONException the partly filled object is still stored.
            persistableBundle.putString("received-event", eventJson.toString());
        }
        // The count plus indexed keys describe the list; two requests give image-url-0,
        // image-type-0, image-url-1 and image-type-1.
        persistableBundle.putInt("image-requests-count", imageRequests.size());
        for (int i = 0; i < imageRequests.size(); i++) {
            // The list is raw, so any element that is not an ImageRequest throws
            // ClassCastException here.
            ImageRequest imageRequest = (ImageRequest) imageRequests.get(i);
            persistableBundle.putString("image-url-" + i, imageRequest.url);
            persistableBundle.putString("image-type-" + i, imageRequest.type);
        }
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
        if (jobScheduler != null) {
            List allPendingJobs = jobScheduler.getAllPendingJobs();
            if (allPendingJobs != null) {
                String className = new ComponentName(context, NotificationImageFetchWorker.class).getClassName();
                ArrayList jobIds = new ArrayList();
                for (Object next : allPendingJobs) {
                    if (className.equals(((JobInfo) next).getService().getClassName())) {
                        jobIds.add(Integer.valueOf(((JobInfo) next).getId()));
                    }
                }
                // Keep at most 20 pending fetch jobs, counting the one scheduled below
                if (jobIds.size() >= 20) {
                    // With 25 pending jobs, 25 - 20 + 1 = 6 are cancelled, leaving 19 plus the new
                    // job, 20 in all; the first ids in the pending-list order are the ones
                    // cancelled.
                    int size = (jobIds.size() - 20) + 1;
                    for (int i2 = 0; i2 < size; i2++) {
                        jobScheduler.cancel(((Number) jobIds.get(i2)).intValue());
                    }
                }
            }
            // The id hashes a fixed name with the payload key and masks off the sign bit, so it is
            // never negative. Network type 1 is NETWORK_TYPE_ANY.
            JobInfo.Builder builder = new JobInfo.Builder(Arrays.hashCode(new Object[]{"NotificationImageFetchWorker", notification.getPayloadKey()}) & Integer.MAX_VALUE, new ComponentName(context, NotificationImageFetchWorker.class)).setRequiredNetworkType(1).setExtras(persistableBundle);
            // Expedited jobs cannot carry a minimum latency and need API 31, so only a zero delay
            // on API 31 or later is expedited; a zero delay on API 30 gets a latency of 0.
            if (delayMs != 0 || Build.VERSION.SDK_INT < 31) {
                builder.setMinimumLatency(delayMs);
            } else {
                builder.setExpedited(true);
            }
            try {
                jobScheduler.schedule(builder.build());
            } catch (IllegalStateException e) {
                // The failure is reported and not rethrown, so the caller continues without a
                // scheduled fetch.
                AppLog.reportException("NotificationImageFetchWorker", "Failed to schedule notif images fetch job", e);
            }
        }
    }
}
