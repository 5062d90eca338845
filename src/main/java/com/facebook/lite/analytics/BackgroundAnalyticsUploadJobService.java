/*
 * JobScheduler counterpart to the alarm path. While the app is in the background, it loads stored
 * events, filters them with a day value of 0, and uploads through a JobUploadCallback. onStartJob
 * returns false only when it skips in the foreground. Otherwise it returns true, and either the
 * callback takes over completion or jobFinished is called here, with a reschedule requested only
 * after an exception when hasPendingEvents still finds events. With the lock option on, every path
 * that does not reach the upload releases the lock it acquired.
 */
package com.facebook.lite.analytics;

import X.Logger;
import X.LoggingController;
import X.ExperimentConfig;
import X.LogPolicy;
import X.AnalyticsEvent;
import X.AnalyticsEventBuilder;
import X.EventUploader;
import X.JobUploadCallback;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.facebook.lite.background.DelayedBackgroundDetector;

import java.util.ArrayList;
import java.util.List;

public class BackgroundAnalyticsUploadJobService extends JobService {
   public final EventUploader uploader = new EventUploader();

   public static void logJobResult(String result) {
      if(ExperimentConfig.getInstance().getBoolean(4611708383938084864L, false)) {
         AnalyticsEvent event = new AnalyticsEventBuilder("fblite_background_analytics_upload");
         event.addString("trigger", "job_scheduler");
         event.addString("result", result);
         event.addString("transport_type", "http");
         AnalyticsEvent.log(event, LogPolicy.BEST_EFFORT);
      }
   }

   public static boolean hasPendingEvents() {
      try {
         List events = LoggingController.eventStore.load().events;
         if(events != null && !events.isEmpty()) {
            return !EventUploader.filterEvents(events, 0).isEmpty();
         }
         return false;
      } catch (Exception e) {
         Logger.logSoftError("BgAnalyticsUploadJob", "Error checking for valid events", e);
         // Returns true when the check itself fails, so both onStopJob and the exception path in
         // onStartJob ask for a reschedule rather than dropping events.
         return true;
      }
   }

   @Override
   public final boolean onStartJob(JobParameters parameters) {
      // Returning false tells JobScheduler the work is already over, so no jobFinished call is
      // needed on this path.
      if(!DelayedBackgroundDetector.getInstance().isInBackground()) {
         logJobResult("job_skipped_foreground");
         return false;
      }

      ExperimentConfig config = ExperimentConfig.getInstance();
      boolean reschedule = false;
      boolean useLock = config.getBoolean(4611708383937953792L, false);
      if(useLock && !LoggingController.eventStore.canUpload()) {
         logJobResult("job_skipped_lock");
      } else {
         try {
            List events = LoggingController.eventStore.loadEvents(true).events;
            if(events != null && !events.isEmpty()) {
               EventUploader eventUploader = this.uploader;
               ArrayList filtered = EventUploader.filterEvents(events, 0);
               if(!filtered.isEmpty()) {
                  filtered.size();
                  eventUploader.upload(new JobUploadCallback(parameters, this, useLock), filtered);
                  // Returning true keeps the job running; finishing it is left to the callback,
                  // which receives the parameters, this service and the lock flag.
                  return true;
               }

               logJobResult("job_no_timespent");
            } else {
               logJobResult("job_no_logs");
            }

            if(useLock) {
               LoggingController.eventStore.unlock();
            }

            // No upload was started, so the job ends here without asking for a reschedule.
            this.jobFinished(parameters, false);
            return true;
         } catch (Exception e) {
            Logger.error("BgAnalyticsUploadJob", "Exception during job execution", e);
            logJobResult("job_exception");
            if(useLock) {
               LoggingController.eventStore.unlock();
            }

            // Asks for a reschedule only if events that pass the filter remain after the failure.
            reschedule = hasPendingEvents();
         }
      }

      this.jobFinished(parameters, reschedule);
      return true;
   }

   @Override
   public final boolean onStopJob(JobParameters parameters) {
      // When the system stops the job early, it asks to run again only if events still need
      // uploading.
      return hasPendingEvents();
   }
}
