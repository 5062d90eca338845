package internal;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.lite.FbnsIntentService;

/**
 * Runs a push that PushJobStarter scheduled: the job's extras become the intent that
 * FbnsIntentService handles, on a thread of its own.
 */
public class PushJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        Intent intent = new Intent().putExtras(new Bundle(params.getExtras()));
        new Thread(() -> {
            try {
                new FbnsIntentService("FbnsIntentService", this).processIntent(intent);
            } catch (RuntimeException e) {
                LiteLog.error("PushJobService", "Failed to process push job", e);
            } finally {
                jobFinished(params, false);
            }
        }, "PushJobService").start();
        return true;
    }

    /** A push that was cut short is not run again. */
    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
