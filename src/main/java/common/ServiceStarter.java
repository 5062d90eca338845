package common;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

/**
 * Starts a BaseIntentService with a piece of work: as a job under jobId from Android 8 on, where
 * background services can't be started, and as a plain service before.
 */
public final class ServiceStarter {
    private ServiceStarter() {
    }

    public static void start(Context context, Class<? extends BaseIntentService> service, int jobId, Intent work) {
        JobIntentService.enqueueWork(context, service, jobId, work);
    }
}
