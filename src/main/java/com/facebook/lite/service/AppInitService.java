/*
 * Initializes the app in the background when a service start finds the app has never been in the
 * foreground. Starts are capped per day by a persisted counter and a day-stamp in LitePrefs. If
 * the app is or has ever been in the foreground, or today's count has reached the limit (config
 * 307, default 2000), the service just stops itself. Otherwise it runs background initialization
 * and then records one more start.
 */
package com.facebook.lite.service;

import X.Logger;
import X.LitePrefs;
import X.ConfigProvider;
import X.AppStateFlags;
import X.AppState;
import X.AuthenticatorCleaner;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.facebook.lite.testing.TestRun;

import java.util.concurrent.TimeUnit;

public class AppInitService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        int numServiceStarts;
        super.onCreate();
        // Both flags must be false; any foreground use in this process skips background
        // initialization.
        if (!(AppStateFlags.isForeground.get() || AppStateFlags.everForeground)) {
            // With no stored stamp the default is now, so a first-ever start is treated as today
            // with a count of 0. Days come from epoch milliseconds, so they roll over at midnight
            // UTC.
            long firstServiceStartTimestamp = LitePrefs.getLong("lite_service_starts_start_count_time", System.currentTimeMillis());
            // the start counter is reset once a new day begins
            if (TimeUnit.MILLISECONDS.toDays(firstServiceStartTimestamp) >= TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())) {
                numServiceStarts = LitePrefs.getInt("num_lite_service_starts_count", 0);
            } else {
                numServiceStarts = 0;
            }
            if (numServiceStarts < ConfigProvider.getInt(307, 2000)) {
                AppState.instance.initializeInBackground();
                if (TestRun.isTestRun()) {
                    Logger.log("finished_initializing_process_in_background", "Finished initializing process in background");
                }
                // Re-reads the stamp after initialization. A new window starts when the stored
                // count for today is 0 or the stamp is from an earlier day. For example, a stamp
                // from yesterday is reset to now and the count is written as 1.
                long firstServiceStartTimestamp2 = LitePrefs.getLong("lite_service_starts_start_count_time", System.currentTimeMillis());
                int numServiceStarts2 = 0;
                if (TimeUnit.MILLISECONDS.toDays(firstServiceStartTimestamp2) >= TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())) {
                    numServiceStarts2 = LitePrefs.getInt("num_lite_service_starts_count", 0);
                    if (numServiceStarts2 == 0) {
                        LitePrefs.putLong("lite_service_starts_start_count_time", System.currentTimeMillis());
                    }
                } else {
                    LitePrefs.putLong("lite_service_starts_start_count_time", System.currentTimeMillis());
                }
                LitePrefs.putInt("num_lite_service_starts_count", numServiceStarts2 + 1);
                return;
            }
        }
        // Reached when the app has been in the foreground or the daily cap is hit.
        stopSelf();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AuthenticatorCleaner.cleanUp(this);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY, so the service is not recreated after the process is killed.
        return 2;
    }
}
