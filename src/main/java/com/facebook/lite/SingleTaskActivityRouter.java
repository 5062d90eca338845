/*
 * Tracks, through activity lifecycle callbacks, whether the most recently resumed activity is a
 * BrowserLite one, and on a fresh launcher start brings the task whose top activity is that
 * component back to the front. onActivityResumed records or clears the component,
 * onActivityDestroyed clears it when that activity goes away, and resumeBrowserTask reads it
 * together with the enabled flag. Both pieces of state live on the shared static instance, and
 * resumeBrowserTask does nothing while enabled holds its starting value of false.
 */
package com.facebook.lite;

import X.AppContextProvider;
import X.ActivityLauncher;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleTaskActivityRouter implements Application.ActivityLifecycleCallbacks {

    public static final SingleTaskActivityRouter instance = new SingleTaskActivityRouter();

    /**
     * Component of the last resumed activity when its short class name contains BrowserLite,
     * otherwise null; also reset to null once that activity is destroyed.
     */
    public ComponentName browserLiteComponent;

    public final AtomicBoolean enabled = new AtomicBoolean();

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed activity is the tracked one, so destroying any other
        // activity leaves the record in place.
        if (browserLiteComponent != null && browserLiteComponent.equals(activity.getComponentName())) {
            browserLiteComponent = null;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        ComponentName componentName = activity.getComponentName();
        // Every resume overwrites the record, so a non-BrowserLite activity resuming after a
        // BrowserLite one resets it to null.
        browserLiteComponent = componentName.getShortClassName().contains("BrowserLite") ? componentName : null;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    /** On a launcher start, brings back the task whose top activity is the tracked BrowserLite activity. */
    public final void resumeBrowserTask(Activity activity, Intent intent) {
        ComponentName componentName;
        // Copies the field into a local once so the later comparison uses one stable value, and
        // acts only for an ACTION_MAIN intent carrying CATEGORY_LAUNCHER.
        if (!enabled.get() || (componentName = browserLiteComponent) == null || !Intent.ACTION_MAIN.equals(intent.getAction()) || !intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            return;
        }
        // RecentTaskInfo.topActivity is read only on API 29 and above; on older versions the
        // method returns without doing anything.
        if (Build.VERSION.SDK_INT >= 29) {
            ActivityManager systemService = (ActivityManager) AppContextProvider.getContext().getSystemService("activity");
            if (systemService != null) {
                for (ActivityManager.AppTask appTask : systemService.getAppTasks()) {
                    ActivityManager.RecentTaskInfo taskInfo = appTask.getTaskInfo();
                    // Tasks with no info are skipped, and the loop stops at the first task whose
                    // top activity matches, even if that task has no base intent.
                    if (taskInfo != null && componentName.equals(taskInfo.topActivity)) {
                        Intent baseIntent = taskInfo.baseIntent;
                        if (baseIntent != null) {
                            // FLAG_ACTIVITY_NEW_TASK
                            baseIntent.setFlags(268435456);
                            ActivityLauncher.launch(activity, baseIntent);
                            return;
                        }
                        return;
                    }
                }
            }
        }
    }
}
