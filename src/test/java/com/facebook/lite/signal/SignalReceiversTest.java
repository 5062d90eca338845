/*
 * Checks that two broadcast actions, sent to the app's own package, become local broadcasts of
 * AppState.ACTION_SIGNAL only when their experiment_config flags are on. A local receiver collects
 * each signal's EXTRA_SIGNAL value in the order it arrives. FreshProcess.reset in tearDown clears
 * process-wide state between tests.
 */
package com.facebook.lite.signal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import X.AppState;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.lite.FreshProcess;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The FBNS client's broadcasts become in-app signals when their experiment flags are on. */
@RunWith(RobolectricTestRunner.class)
public class SignalReceiversTest {
    @After
    public void tearDown() {
        FreshProcess.reset();
    }

    @Test
    public void fbnsBroadcastsSignalTheAppOnlyUnderTheirFlags() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> signals = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                signals.add(intent.getStringExtra(AppState.EXTRA_SIGNAL));
            }
        }, new IntentFilter(AppState.ACTION_SIGNAL));
        String sysEnter = "com.facebook.oxygen.services.fbns.SYS_ENTER";
        String ngw = "com.facebook.oxygen.services.fbns.NGW_CONNECTED";
        send(app, sysEnter);
        send(app, ngw);
        // With neither flag stored, both broadcasts produce no signal.
        assertEquals(List.of(), signals);

        // Setting both boolean keys to true lets each action through. The first action maps to
        // screen_on_signal and the second to ngw_connected, in send order.
        app.getSharedPreferences("experiment_config", 0).edit().putBoolean("4611698856365195264", true)
                .putBoolean("4611698856366637056", true).commit();
        send(app, sysEnter);
        send(app, ngw);
        assertEquals(List.of("screen_on_signal", "ngw_connected"), signals);
    }

    private static void send(Application app, String action) {
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()));
        // Both the broadcast and the local broadcast it triggers are delivered on the main looper.
        // Idling it runs every receiver before send returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
