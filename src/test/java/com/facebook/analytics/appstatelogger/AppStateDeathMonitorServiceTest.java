/*
 * Checks that the death monitor service stops itself once the process it was told to watch is
 * dead, and that its static checks treat a live pid and an unused pid differently. The first test
 * binds through the service's Messenger and sends a monitor message carrying a pid. The second
 * calls the static helpers directly.
 */
package com.facebook.analytics.appstatelogger;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import X.MessengerHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The death monitor watches a process it is told of and stops once that process is gone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppStateDeathMonitorServiceTest {
    /** Above any pid the kernel hands out. */
    private static final int GONE = Integer.MAX_VALUE;

    @Test
    public void monitorStopsOnceTheWatchedProcessIsGone() throws Exception {
        AppStateDeathMonitorService service = Robolectric.buildService(AppStateDeathMonitorService.class).create().get();
        // The pid to watch travels in the message's arg1. Passing GONE means the watched process
        // already counts as dead when the service first checks.
        new Messenger(service.onBind(new Intent())).send(Message.obtain(null, MessengerHandler.MSG_MONITOR, GONE, 0));
        // Idling the main looper hands the queued message to the service's handler. Without it,
        // the monitor never starts.
        shadowOf(Looper.getMainLooper()).idle();
        // Polls at most 100 times, 50 ms apart (about 5 seconds), because the stop may come from
        // work off the test thread. The assertion below runs either way.
        for (int i = 0; i < 100 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(50);
        }
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aProcessIsDeadOnlyWhenItsProcEntryIsGone() {
        // The test's own pid is alive, so it must not be reported dead.
        assertFalse(AppStateDeathMonitorService.isProcessDead((int) ProcessHandle.current().pid()));
        assertTrue(AppStateDeathMonitorService.isProcessDead(GONE));
        // A dead pid makes the poll report death even with a null first argument.
        assertTrue(AppStateDeathMonitorService.pollForDeath(null, GONE, 10));
    }
}
