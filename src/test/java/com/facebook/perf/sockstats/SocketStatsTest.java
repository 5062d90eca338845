/*
 * Checks that SocketStats stays disabled under Robolectric, and that its tracing calls return
 * their failure values, false or -1, without throwing, for both null and real inputs.
 */
package com.facebook.perf.sockstats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Socket tracing is for Android 6 and older; here it stays off and refuses what it lacks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SocketStatsTest {

    @Test
    public void tracingIsUnsupportedPastAndroid6AndRefusesMissingInput() {
        // supported is a static field, read directly with no setup.
        assertFalse(SocketStats.supported);
        assertFalse(SocketStats.startTracing(null));
        assertEquals(-1, SocketStats.getTracingData(null));
    }

    @Test
    public void tracingASocketOnAnUnsupportedDeviceFailsWithoutThrowing() {
        assertFalse(SocketStats.startTracing(new Socket()));
        assertFalse(SocketStats.stopTracing());
        // Even a five-element buffer gets -1 while tracing is unsupported.
        assertEquals(-1, SocketStats.getTracingData(new int[5]));
    }
}
