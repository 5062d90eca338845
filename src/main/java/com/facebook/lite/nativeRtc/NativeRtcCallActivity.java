/*
 * Hosts a call screen inside an activity that may exist before the call screen is ready. startCall
 * ignores a request while the device is already in a call or another start is under way; otherwise
 * it hands a StartCallTask to FeatureGate to run once the needed job types are loaded. onCreate
 * attaches a screen directly when RTC is already loaded, and otherwise defers to a LoadCallback.
 * showCallScreen stores the screen in the activity. Lifecycle callbacks forward to the screen only
 * when it is non-null, and startPending carries an onStart that arrives before the screen is
 * attached.
 */
package com.facebook.lite.nativeRtc;

import X.CallScreen;
import X.CallScreenFactory;
import X.ConfigKey;
import X.JobTypes;
import X.LoadCallback;
import X.StartCallTask;
import X.LoggingController;
import X.ConfigProvider;
import X.ExperimentConfig;
import X.ErrorReporter2;
import X.JobType;
import X.BackgroundTaskRunner;
import X.LogPolicy;
import X.FeatureGate;
import X.AnalyticsEvent;
import X.AnalyticsEventBuilder;
import X.LoadMode;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;

import java.util.Collections;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeRtcCallActivity extends Activity {
    public static boolean callStarted = false;
    public CallScreen callScreen;
    public boolean startPending;

    /**
     * Static entry point. It sets callStarted, opens a performance marker and queues the start
     * task in FOREGROUND mode, so the call begins only after every job type in the set is loaded.
     */
    public static void startCall(Context context, String peerUid, String displayName, int contactSource, boolean initiatedLocally, boolean isVideoCall) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        // Skip while the device is already in a call (MODE_IN_CALL) or a call is being started.
        if ((audioManager == null || audioManager.getMode() != 2) && !callStarted) {
            // Set before scheduling, so a second startCall that arrives while this one waits on
            // loading is ignored.
            callStarted = true;
            LoggingController.getPerformanceLogger().markerStart(602419350);
            Set jobTypes = JobTypes.setOf(new Object[]{JobType.RTC});
            // Locally placed audio calls also wait for MSYS. For example, initiatedLocally=true
            // with isVideoCall=false gives {RTC, MSYS}, while an incoming call or any video call
            // waits on {RTC} alone.
            if (initiatedLocally && !isVideoCall) {
                jobTypes = JobTypes.setOf(new Object[]{JobType.RTC, JobType.MSYS});
            }
            StartCallTask startCallTask = new StartCallTask(context, peerUid, displayName, contactSource, initiatedLocally, isVideoCall);
            LoggingController.ensureInitialized();
            FeatureGate.runWhenLoaded(startCallTask, LoadMode.FOREGROUND, jobTypes, BackgroundTaskRunner.DEFAULT_EXECUTOR);
        }
    }

    /**
     * Static, with the activity passed in explicitly. When config flag 2831 is on, zero-free mode
     * is applied before the screen is attached, and the same flag value is recorded in the
     * analytics event.
     */
    public static void showCallScreen(NativeRtcCallActivity activity, CallScreen callScreen) {
        if (ConfigProvider.getBoolean(2831, false)) {
            callScreen.applyZeroFreeMode();
        }
        try {
            AnalyticsEvent event = new AnalyticsEventBuilder("fblite_rp_events");
            JSONObject extraData = new JSONObject();
            extraData.put("is_zero_free_mode", ConfigProvider.getBoolean(2831, false));
            event.putString("event", "fblite_start_call_screen_activity");
            event.putJson("extra_data_str", extraData);
            AnalyticsEvent.log(event, LogPolicy.BEST_EFFORT);
        } catch (JSONException e) {
            ErrorReporter2.INSTANCE.softReport("Failed to log fblite_start_call_screen_activity event", e, (short) 736);
        }
        // The field must be set before onAttached and before the pending-start check, because
        // every lifecycle callback uses a null test on it to decide whether to forward.
        activity.callScreen = callScreen;
        activity.callScreen.onAttached();
        // Replays an onStart that came while the screen was still loading, then clears the flag so
        // the start runs only once.
        if (activity.startPending) {
            activity.callScreen.onStart();
            activity.startPending = false;
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (this.callScreen != null) {
            this.callScreen.onConfigurationChanged(configuration);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fast path: if RTC is loaded and the factory returns a screen, it is attached
        // synchronously. A null screen falls through to the deferred load, the same as an unloaded
        // module.
        if (FeatureGate.isLoaded(JobType.RTC)) {
            CallScreen callScreen = CallScreenFactory.create(this);
            if (callScreen != null) {
                showCallScreen(this, callScreen);
                return;
            }
        }
        // Deferred path: LoadCallback receives the saved state and this activity and runs once RTC
        // loads. It uses LOAD_ONLY rather than the FOREGROUND mode used by startCall.
        LoadCallback loadCallback = new LoadCallback(bundle, this);
        LoggingController.ensureInitialized();
        FeatureGate.runWhenLoaded(loadCallback, LoadMode.LOAD_ONLY, Collections.singleton(JobType.RTC), BackgroundTaskRunner.DEFAULT_EXECUTOR);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.callScreen != null) {
            this.callScreen.onDestroy();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.callScreen != null) {
            this.callScreen.onPause();
        }
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration configuration) {
        // The super call and the forwarding are both gated on the experiment key that
        // onUserLeaveHint also checks. With the key off, the mode change is dropped entirely.
        if (ExperimentConfig.get().getBoolean(4611699963119140864L, false)) {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode, configuration);
            if (this.callScreen != null) {
                this.callScreen.onPictureInPictureModeChanged(isInPictureInPictureMode);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (this.callScreen != null) {
            this.callScreen.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (this.callScreen == null) {
            // The call screen is still loading; start it once it is attached.
            this.startPending = true;
        } else {
            this.callScreen.onStart();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (this.callScreen == null) {
            // The activity stopped before its screen arrived, so the deferred start is cancelled
            // and showCallScreen will attach the screen without starting it.
            this.startPending = false;
        } else {
            this.callScreen.onStop();
        }
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Picture-in-picture is entered on leave only when a screen is attached, the screen
        // reports it can enter, and the experiment key is on.
        if (this.callScreen != null && this.callScreen.canEnterPictureInPicture() && ExperimentConfig.get().getBooleanFor(ConfigKey.DEFAULT, 4611699963119140864L, false)) {
            this.callScreen.enterPictureInPicture();
        }
    }
}
