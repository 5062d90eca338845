/*
 * Base activity that reports lifecycle steps and user input to ActivityLifecycleLogger and keeps
 * TimeSpentTracker informed about which activity is current and visible. Every dispatched input
 * event logs a user interaction before normal dispatch. onStart and onResume take the active
 * window from AppState, when one exists, and pass it or its page info to the tracker. onStop marks
 * the tracker stopped and invisible only while this activity is still the one the tracker names as
 * current. Subclasses may override the create, resume, pause, stop and destroy hooks, but onStart
 * and the input dispatch methods are final.
 */
package com.facebook.lite;

import X.TimeSpentTracker;
import X.LoggingController;
import X.PageInfo;
import X.ActivityLifecycleLogger;
import X.ActivityCallbacks;
import X.AppState;
import X.WindowHolder;
import X.ViewTracker;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

public abstract class TimeSpentLoggingActivity extends Activity {
   public TimeSpentLoggingActivity() {
      ActivityCallbacks callbacks = ActivityLifecycleLogger.callbacks;
   }

   @Override
   public final boolean dispatchGenericMotionEvent(MotionEvent event) {
      // Logged before dispatch, so each input counts as interaction whether or not a view consumes
      // it.
      ActivityLifecycleLogger.logUserInteraction();
      return super.dispatchGenericMotionEvent(event);
   }

   @Override
   public final boolean dispatchKeyEvent(KeyEvent event) {
      ActivityLifecycleLogger.logUserInteraction();
      return super.dispatchKeyEvent(event);
   }

   @Override
   public final boolean dispatchTouchEvent(MotionEvent event) {
      ActivityLifecycleLogger.logUserInteraction();
      return super.dispatchTouchEvent(event);
   }

   @Override
   public final boolean dispatchTrackballEvent(MotionEvent event) {
      ActivityLifecycleLogger.logUserInteraction();
      return super.dispatchTrackballEvent(event);
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      ActivityLifecycleLogger.logCreate(this.getClass().getName());
   }

   @Override
   public void onDestroy() {
      // Ends tracking for this activity, keyed by class name, before the framework teardown runs.
      TimeSpentTracker.getInstance().endActivity(this.getClass().getName());
      super.onDestroy();
   }

   @Override
   public void onPause() {
      ActivityLifecycleLogger.logPause();
      TimeSpentTracker.getInstance();
      super.onPause();
   }

   @Override
   public void onResume() {
      super.onResume();
      AppState appState = AppState.instance;
      WindowHolder window;
      // The window stays null unless AppState reports an active window, which in turn leaves
      // pageInfo null below.
      if(!appState.hasActiveWindow) {
         window = null;
      } else {
         window = appState.activeWindow;
      }

      ActivityLifecycleLogger.logResume();
      TimeSpentTracker tracker = TimeSpentTracker.getInstance();
      String name = this.getClass().getName();
      PageInfo pageInfo;
      if(window != null) {
         pageInfo = window.pageInfo;
      } else {
         pageInfo = null;
      }

      String current = tracker.currentActivityName;
      // The previous name changes only when a different activity resumes: after A then B, previous
      // is A and current is B, and resuming B again keeps previous as A.
      if(!name.equals(current)) {
         tracker.previousActivityName = current;
         tracker.currentActivityName = name;
      }

      TimeSpentTracker.trackResume(tracker, pageInfo);
   }

   @Override
   public final void onStart() {
      super.onStart();
      AppState appState = AppState.instance;
      WindowHolder window;
      if(!appState.hasActiveWindow) {
         window = null;
      } else {
         window = appState.activeWindow;
      }

      // Passes the decor view together with the active window's content view from its container,
      // or null when no window is active.
      ViewTracker.track(this.getWindow().getDecorView(), window != null ? window.windowContainer.viewHolder.getView() : null);
      TimeSpentTracker tracker = TimeSpentTracker.getInstance();
      String name = this.getClass().getName();
      tracker.trackStart(window, window != null ? window.pageInfo : null, name);
   }

   @Override
   public void onStop() {
      TimeSpentTracker tracker = TimeSpentTracker.getInstance();
      // If a newer activity has already resumed, current names that one, so this older activity's
      // stop leaves the tracker state untouched.
      if(this.getClass().getName().equals(tracker.currentActivityName)) {
         tracker.stopped = true;
         tracker.visible = false;
         LoggingController.activeSessionState.setState(4);
      }

      super.onStop();
   }
}
