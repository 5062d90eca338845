/*
 * Follows activity pauses and resumes across the Application to track foreground and background
 * state. Every counted pause notifies the activity state listeners, marks activityPaused and posts
 * at most one BackgroundCheckRunnable, delayed 5000 ms, on the main thread. A resume notifies the
 * same listeners and clears activityPaused. If the state was background or unknown, it also sets
 * backgrounded to false and notifies the foreground listeners. Pauses and resumes of
 * LiteAsyncSplashScreenActivity are ignored unless config flag 4439 is true.
 */
package com.facebook.lite.background;

import X.ActivityStateListener;
import X.ActivityTracker;
import X.AppContextProvider;
import X.BackgroundCheckRunnable;
import X.ConfigProvider;
import X.ForegroundListener;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.lite.splitdex.async.LiteAsyncSplashScreenActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DelayedBackgroundDetector implements Application.ActivityLifecycleCallbacks {
    public static DelayedBackgroundDetector instance;
    public static final Object lock = new Object();
    /**
     * Starts as null, meaning unknown. Volatile makes writes visible to readers on other threads.
     */
    public volatile Boolean backgrounded;
    /**
     * While true, further pauses post no new check.
     */
    public boolean checkScheduled;
    /**
     * Bound to the main looper, so the delayed check runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starts true, so the app counts as paused until some activity resumes.
     */
    public boolean activityPaused = true;
    /**
     * Copy-on-write lists let listeners be added while a notification loop is iterating them.
     */
    public final List<ForegroundListener> foregroundListeners = new CopyOnWriteArrayList<>();
    public final List<ActivityStateListener> activityStateListeners = new CopyOnWriteArrayList<>();

    // An unknown state counts as being in the background.
    public final boolean isInBackground() {
        if (this.backgrounded == null || this.backgrounded.booleanValue()) {
            return true;
        }
        return false;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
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

    /**
     * Registering here means each instance receives lifecycle callbacks from the moment it is
     * built.
     */
    public DelayedBackgroundDetector(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public static DelayedBackgroundDetector getInstance() {
        DelayedBackgroundDetector delayedBackgroundDetector;
        // The lock makes concurrent first calls create and register only one detector.
        synchronized (lock) {
            if (instance == null) {
                instance = new DelayedBackgroundDetector(AppContextProvider.getApplication());
            }
            delayedBackgroundDetector = instance;
        }
        return delayedBackgroundDetector;
    }

    public final void addListener(ForegroundListener listener) {
        // Skipping duplicates keeps a listener from firing twice on one transition.
        if (!this.foregroundListeners.contains(listener)) {
            this.foregroundListeners.add(listener);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (ConfigProvider.getBoolean(4439, false) || !(activity instanceof LiteAsyncSplashScreenActivity)) {
            for (ActivityStateListener listener : this.activityStateListeners) {
                listener.onPause();
            }
            ActivityTracker.refresh();
            this.activityPaused = true;
            // Schedule a single delayed background check.
            if (!this.checkScheduled) {
                this.checkScheduled = true;
                this.handler.postDelayed(new BackgroundCheckRunnable(this), 5000);
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (ConfigProvider.getBoolean(4439, false) || !(activity instanceof LiteAsyncSplashScreenActivity)) {
            for (ActivityStateListener listener : this.activityStateListeners) {
                listener.onResume();
            }
            ActivityTracker.refresh();
            this.activityPaused = false;
            // Example: on the first resume, backgrounded is null, so isInBackground() returns
            // true. It is then set to false and the listeners fire. A second resume with no change
            // in between sees false and notifies no one.
            if (isInBackground()) {
                this.backgrounded = Boolean.valueOf(false);
                for (ForegroundListener listener : this.foregroundListeners) {
                    listener.onForeground();
                }
            }
        }
    }
}
