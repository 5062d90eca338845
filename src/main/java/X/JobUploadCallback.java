package X;

import android.app.job.JobParameters;

import com.facebook.lite.analytics.BackgroundAnalyticsUploadJobService;

import java.util.List;

/**
 * Ends a job-started upload: logs the result, forgets the uploaded events, releases the upload
 * lock when the upload took it, and finishes the job, asking for a reschedule when it failed.
 */
public class JobUploadCallback implements UploadResultListener {
    private final JobParameters parameters;
    private final BackgroundAnalyticsUploadJobService service;
    private final boolean useLock;

    public JobUploadCallback(JobParameters parameters, BackgroundAnalyticsUploadJobService service, boolean useLock) {
        this.parameters = parameters;
        this.service = service;
        this.useLock = useLock;
    }

    @Override
    public void onUploaded(List<?> events) {
        LoggingController.eventStore.remove(events);
        release();
        BackgroundAnalyticsUploadJobService.logJobResult("job_success");
        service.jobFinished(parameters, false);
    }

    @Override
    public void onFailed(List<?> events, Exception error) {
        Logger.warn("BgAnalyticsUploadJob", "Upload failed: %s", error.getMessage());
        release();
        BackgroundAnalyticsUploadJobService.logJobResult("job_upload_failed");
        service.jobFinished(parameters, true);
    }

    private void release() {
        if (useLock) {
            LoggingController.eventStore.unlock();
        }
    }
}
