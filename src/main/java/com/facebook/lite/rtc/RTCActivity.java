/*
 * Hosts the call screen by forwarding lifecycle callbacks to one RtcActivityDelegate, created on
 * first use, which holds the call state and the service connection. A static weak reference on the
 * delegate class marks the one delegate allowed to act: onStart claims or checks it, and onStop
 * acts only for its holder. RTCService is bound from onStart while the delegate waits in
 * AWAITING_SERVICE, or once the overlay permission result arrives, unless that result ends the
 * activity.
 */
package com.facebook.lite.rtc;

import X.ActivitySetup;
import X.AppComponents;
import X.AppGlobals;
import X.DumpHandler;
import X.ExperimentConfig;
import X.RtcActivityDelegate;
import X.RtcEventLogger;
import X.RtcState;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;

import com.facebook.lite.webviewholder.WebviewCustomViewHolder;
import com.facebook.lite.webviewrtc.RTCService;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class RTCActivity extends Activity {
    public RtcActivityDelegate helper;

    /**
     * Creates the delegate on the first call and returns the same one afterwards, so every
     * callback works on one shared instance; lifecycle callbacks run on the main thread, so no
     * locking is used.
     */
    private RtcActivityDelegate getHelper() {
        RtcActivityDelegate r0 = this.helper;
        if (r0 != null) {
            return r0;
        }
        RtcActivityDelegate r02 = new RtcActivityDelegate(this);
        this.helper = r02;
        return r02;
    }

    @Override // android.app.Activity
    public final void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        // DumpHandler gets the first chance to write the dump; the platform's default dump runs
        // only when it returns false.
        if (!DumpHandler.handle(printWriter, str, strArr)) {
            super.dump(str, fileDescriptor, printWriter, strArr);
        }
    }

    @Override // android.app.Activity
    public final void onActivityResult(int i, int i2, Intent intent) {
        boolean z;
        RtcActivityDelegate helper2 = getHelper();
        // Result of the overlay permission request
        if (i == 232) {
            // -1 is RESULT_OK; any other result leaves canDrawOverlays at whatever the delegate
            // already had rather than clearing it.
            if (i2 == -1) {
                helper2.canDrawOverlays = true;
            }
            AppGlobals.getInstance();
            z = helper2.canDrawOverlays;
            AppComponents.getPerformanceLogger().markerStart(59637761, "rtc_activity_on_activity_result");
            AppComponents.getPerformanceLogger().markerAnnotateNumber("request_code", 59637761, 0, i);
            AppComponents.getPerformanceLogger().markerAnnotateNumber("result_code", 59637761, 0, i2);
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("request_code", String.valueOf(i));
            hashMap.put("result_code", String.valueOf(i2));
            hashMap.put("can_draw_overlays", String.valueOf(z));
            RtcEventLogger.log("rtc_activity_on_activity_result", hashMap);
            // Without overlay permission the activity closes the marker and finishes only when
            // experiment 2152 is on; with it off, binding goes ahead anyway.
            if (!z) {
                AppGlobals.getInstance();
                if (ExperimentConfig.getBoolean(2152, false)) {
                    AppGlobals.getInstance();
                    AppComponents.getPerformanceLogger().markerAnnotate(59637761, "end_reason", "end_reason_overlay_not_permitted");
                    AppComponents.getPerformanceLogger().markerEnd(59637761, (short) 4);
                    helper2.activity.finish();
                    return;
                }
            }
            RtcActivityDelegate.prepareServiceBinding(helper2);
            Context context = helper2.activity;
            // Flags 0 omit BIND_AUTO_CREATE, so the connection is delivered only if RTCService
            // already exists; the boolean result is kept in serviceBound.
            helper2.serviceBound = context.bindService(new Intent(context, RTCService.class), helper2.serviceConnection, 0);
            return;
        }
        super.onActivityResult(i, i2, intent);
    }

    @Override // android.app.Activity
    public final void onBackPressed() {
        WebChromeClient.CustomViewCallback customViewCallback;
        WebviewCustomViewHolder webviewCustomViewHolder = getHelper().customViewHolder;
        // A web page showing a WebChromeClient custom view takes Back first: its callback hides
        // that view and the activity stays; with no holder or no callback, Back behaves as usual.
        if (webviewCustomViewHolder == null || (customViewCallback = webviewCustomViewHolder.customViewCallback) == null) {
            super.onBackPressed();
        } else {
            customViewCallback.onCustomViewHidden();
        }
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivitySetup.apply(this);
        getHelper().onCreate(bundle);
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        getHelper().onDestroy();
        super.onDestroy();
    }

    @Override // android.app.Activity
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        getHelper();
        super.onRequestPermissionsResult(i, strArr, iArr);
    }

    @Override // android.app.Activity
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        getHelper().onSaveInstanceState(bundle);
    }

    @Override // android.app.Activity
    public final void onStart() {
        super.onStart();
        RtcActivityDelegate helper2 = getHelper();
        // An empty reference, never set or cleared by garbage collection, lets this delegate claim
        // the slot; a live reference to a different delegate means an older activity still holds
        // it, and start fails with IllegalStateException.
        if (RtcActivityDelegate.currentInstance.get() == null) {
            RtcActivityDelegate.currentInstance = new WeakReference<>(helper2);
        } else if (RtcActivityDelegate.currentInstance.get() != helper2) {
            throw new IllegalStateException("Calling previous instance of activity");
        }
        if (!RtcActivityDelegate.isServiceBound(helper2) && helper2.state == RtcState.AWAITING_SERVICE) {
            Context context = helper2.activity;
            helper2.serviceBound = context.bindService(new Intent(context, RTCService.class), helper2.serviceConnection, 0);
            RtcActivityDelegate.onServiceBindRequested(helper2);
        }
    }

    @Override // android.app.Activity
    public final void onStop() {
        super.onStop();
        RtcActivityDelegate helper2 = getHelper();
        // Only the registered delegate reacts; the flag passed is true unless the call state is
        // ENDED.
        if (helper2 == RtcActivityDelegate.currentInstance.get()) {
            helper2.onStop(!(helper2.state == RtcState.ENDED));
        }
    }
}
