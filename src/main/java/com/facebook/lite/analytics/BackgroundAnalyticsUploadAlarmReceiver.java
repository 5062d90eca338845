/*
 * Schedules and handles an alarm that uploads stored analytics events in the background, and logs
 * the outcome of each attempt. scheduleAlarm registers a one-shot elapsed-realtime wakeup alarm
 * carrying a reschedule count. onReceive checks the feature flag and a day-based time window, then
 * loads events from the event store, filters them and hands them to EventUploader with an
 * UploadCallback. Without network it schedules itself again with the count plus one after
 * UploadCallback.RETRY_DELAY_MS. Each early exit reports its own result string through
 * logUploadResult.
 */
package com.facebook.lite.analytics;

import X.Logger;
import X.DefaultIntentBuilder;
import X.IntentBuilder;
import X.LoggingController;
import X.ExperimentConfig;
import X.LogPolicy;
import X.AnalyticsEvent;
import X.AnalyticsEventBuilder;
import X.EventUploader;
import X.UploadCallback;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.facebook.lite.common.AndroidDeviceUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class BackgroundAnalyticsUploadAlarmReceiver extends BroadcastReceiver {

   public static void scheduleAlarm(Context context, int rescheduleCount, long delayMs) {
      // The same flag gates both scheduling and handling, so with it off, no new alarms are set
      // and a pending one does nothing when it fires.
      if(ExperimentConfig.getInstance().getBoolean(4611708383939002368L, false)) {
         AlarmManager alarmManager = (AlarmManager)context.getSystemService("alarm");
         if(alarmManager == null) {
            Logger.warn("BgAnalyticsAlarm", "AlarmManager not available");
         } else {
            Intent intent = new Intent(context, BackgroundAnalyticsUploadAlarmReceiver.class);
            intent.setAction("com.facebook.lite.analytics.ACTION_BACKGROUND_ANALYTICS_UPLOAD");
            intent.putExtra("reschedule_count", rescheduleCount);
            IntentBuilder builder = new DefaultIntentBuilder();
            builder.setIntent(intent, null);
            // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
            PendingIntent pendingIntent = builder.createPendingIntent(context, 83318002, 201326592);
            if(pendingIntent == null) {
               Logger.warn("BgAnalyticsAlarm", "Failed to create PendingIntent for alarm");
            } else {
               // Type 2 is ELAPSED_REALTIME_WAKEUP, so the delay counts from now on the elapsed
               // clock, unaffected by wall-clock changes, and wakes the device.
               long triggerAt = SystemClock.elapsedRealtime() + delayMs;
               // From API 31, exact alarms need the app to be allowed to schedule them; otherwise
               // it falls back to an inexact alarm that can fire later but still runs while idle.
               if(Build.VERSION.SDK_INT >= 31 && !alarmManager.canScheduleExactAlarms()) {
                  alarmManager.setAndAllowWhileIdle(2, triggerAt, pendingIntent);
               } else {
                  alarmManager.setExactAndAllowWhileIdle(2, triggerAt, pendingIntent);
               }
            }
         }
      }
   }

   public static void logUploadResult(String result, int rescheduleCount) {
      if(ExperimentConfig.getInstance().getBoolean(4611708383938084864L, false)) {
         AnalyticsEvent event = new AnalyticsEventBuilder("fblite_background_analytics_upload");
         event.addString("trigger", "alarm_manager");
         event.addString("result", result);
         event.addInt("reschedule_count", rescheduleCount);
         event.addString("transport_type", "http");
         AnalyticsEvent.log(event, LogPolicy.BEST_EFFORT);
      }
   }

   /** True while the current time is before midnight Pacific time, the given number of days plus one ahead. */
   public static boolean isWithinUploadWindow(int days) {
      // Sets the calendar to today's midnight in Pacific time, then moves it forward days plus one
      // days: with days 0 the window closes at the next Pacific midnight, and with days 2 it stays
      // open two days longer.
      Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("America/Los_Angeles"));
      calendar.set(11, 0);
      calendar.set(12, 0);
      calendar.set(13, 0);
      calendar.set(14, 0);
      // Adding to the day-of-month field rolls over into the next month or year, so the end date
      // is correct near month ends.
      calendar.add(5, days + 1);
      return System.currentTimeMillis() < calendar.getTimeInMillis();
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      if("com.facebook.lite.analytics.ACTION_BACKGROUND_ANALYTICS_UPLOAD".equals(intent.getAction())) {
         if(ExperimentConfig.getInstance().getBoolean(4611708383939002368L, false)) {
            int rescheduleCount = intent.getIntExtra("reschedule_count", 0);
            // The configured day count, 0 by default, is used both for the window check and for
            // filtering the events below.
            int days = (int)ExperimentConfig.getInstance().getLong(4611708383939264512L, 0L);
            if(!isWithinUploadWindow(days)) {
               logUploadResult("outside_window", rescheduleCount);
               return;
            }

            LoggingController.prepare();
            if(!AndroidDeviceUtil.isNetworkConnected()) {
               logUploadResult("no_network", rescheduleCount);
               // This is the only branch that reschedules: each retry carries the count plus one
               // in the alarm extras, and that count is logged with every result.
               scheduleAlarm(context, rescheduleCount + 1, UploadCallback.RETRY_DELAY_MS);
            } else {
               List events = LoggingController.eventStore.load().events;
               if(events != null && !events.isEmpty()) {
                  EventUploader uploader = new EventUploader();
                  ArrayList filtered = EventUploader.filterEvents(events, days);
                  if(filtered.isEmpty()) {
                     logUploadResult("no_timespent", rescheduleCount);
                  } else {
                     filtered.size();
                     boolean useLock = ExperimentConfig.getInstance().getBoolean(4611708383937953792L, false);
                     // With the lock option on and canUpload refusing, the attempt is logged as
                     // lock_held and no retry is scheduled.
                     if(useLock && !LoggingController.eventStore.canUpload()) {
                        logUploadResult("lock_held", rescheduleCount);
                     } else {
                        try {
                           // The callback gets this attempt's count, day value and lock flag, so
                           // the handling of the upload outcome can use them.
                           uploader.upload(new UploadCallback(context, this, rescheduleCount, days, useLock), filtered);
                        } catch (Exception e) {
                           Logger.error("BgAnalyticsAlarm", "Exception during alarm upload", e);
                           logUploadResult("exception", rescheduleCount);
                           // When the upload throws with the lock option on, the lock is released
                           // here so that later attempts are not blocked.
                           if(useLock) {
                              LoggingController.eventStore.unlock();
                              return;
                           }
                        }
                     }
                  }
               } else {
                  logUploadResult("no_events", rescheduleCount);
               }
            }
         }
      }
   }
}
