/*
 * Sets up crash reporting before any other app code runs, then hands the app's lifecycle to a
 * second application object. attachBaseContext runs the bootstrap step and the native library
 * loader, registers the error reporter, and tags reports with the app name, app id, current user
 * id and a persistent device id read from shared preferences. onCreate builds the real application
 * by reflection and stores it in delegate. The other callbacks and getSystemService pass through
 * to delegate only once it exists; getSystemService falls back to the framework before then.
 */
package com.facebook.lite;

import common.Bootstrap;
import common.ErrorReporter;
import common.Metadata;
import common.ReporterConfig;
import common.SoLoaderInitializer;
import common.UserContext;

import X.ApplicationDelegate;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import java.util.UUID;

public class ClientApplicationSplittedErrorReportingShell extends Application {
    private static final String TAG;
    private ApplicationDelegate delegate;

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        Bootstrap.init();
        // A native loader failure is logged and swallowed, so the error reporter below is still
        // registered and can report later crashes.
        try {
            SoLoaderInitializer.initialize();
        } catch (RuntimeException e) {
            Log.e(TAG, "FbSoLoader failed init: ", e);
        }
        ErrorReporter.register(new ReporterConfig(this, ReporterConfig.of("FB_APP_ID").toString(), true));
        Metadata.put("app", "EMA for Android");
        Metadata.put("fb_app_id", "FB_APP_ID");
        SharedPreferences prefs = getSharedPreferences(getPackageName(), 0);
        // A stored id of 0, which is also the default when the key is missing, means no signed-in
        // user and becomes null rather than the string "0".
        long currentUserId = prefs.getLong("current_user_id", 0);
        UserContext.instance.userId = currentUserId == 0 ? null : Long.toString(currentUserId);
        prefs = getSharedPreferences(getPackageName(), 0);
        String deviceId = prefs.getString("primary_dex_device_id_key", null);
        // isEmpty covers both a missing key (null) and an empty value; the new UUID is written
        // with apply, an asynchronous write, so later launches report the same id.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            prefs = getSharedPreferences(getPackageName(), 0);
            prefs.edit().putString("primary_dex_device_id_key", deviceId).apply();
        }
        Metadata.put("marauder_device_id", deviceId);
    }

    private void initDelegate() {
        if (this.delegate == null) {
            try {
                // The class is loaded by name and needs a public constructor taking an
                // Application; any failure (missing class, no such constructor, constructor
                // throwing) is rethrown unchecked, so onCreate fails.
                this.delegate = (ApplicationDelegate) Class.forName("com.facebook.lite.ClientApplication").getConstructor(new Class[]{Application.class}).newInstance(new Object[]{this});
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public final Object getSystemService(String str) {
        // delegate stays null until onCreate, so earlier lookups go straight to the framework, and
        // a null answer from the delegate also falls back.
        Object systemService = this.delegate != null ? this.delegate.getSystemService(str) : null;
        return systemService != null ? systemService : super.getSystemService(str);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (this.delegate != null) {
            this.delegate.onConfigurationChanged(configuration);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        initDelegate();
        // initDelegate either assigns delegate or throws, so it is non-null here.
        this.delegate.onCreate();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        if (this.delegate != null) {
            this.delegate.onLowMemory();
        }
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
        if (this.delegate != null) {
            this.delegate.onTerminate();
        }
    }

    static {
        TAG = "ClientApplicationSplittedErrorReportingShell";
    }
}
