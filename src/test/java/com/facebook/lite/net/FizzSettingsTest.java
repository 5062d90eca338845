/*
 * Checks the connection settings object: the defaults the four-argument constructor fills in, the
 * port taken by the five-argument constructor, and what the stored experiment flags change. After
 * the flags are stored, new objects pick up blocking on send and a marker id, and each object's
 * instance key is one above the previous object's. Double-buffering removal stays off and the
 * stash size stays at 64 KiB. A second test checks that the data timer tries to load its native
 * library before its first call.
 */
package com.facebook.lite.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.facebook.lite.FreshProcess;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Connection settings: their defaults, and which flags are read per connection and which once. */
@RunWith(RobolectricTestRunner.class)
public class FizzSettingsTest {
    @After
    public void tearDown() {
        FreshProcess.reset();
    }

    private static SharedPreferences flags() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("experiment_config", 0);
    }

    @Test
    public void defaultsAndFlagsReadOncePerProcessOrPerConnection() {
        FizzSettings settings = new FizzSettings("10.0.0.1", "h", "psk.bin", "id");
        // Without a port argument, the port is 443.
        assertEquals(443, settings.port);
        assertEquals("psk.bin", settings.pskCacheFile);
        assertEquals("", settings.ip2);
        assertEquals(60000, settings.connectTimeoutMillis);
        // -1, which is not a valid descriptor, means no socket was handed in early.
        assertEquals(-1, settings.earlySocketFd);
        // 1 << 20 is 1,048,576 bytes, one MiB.
        assertEquals(1 << 20, settings.advertisedInitialBidiRemoteStreamFlowControlWindow);
        assertEquals(64 * 1024, FizzSettings.STASH_SIZE_BYTES);
        assertTrue(settings.packDataOnRead && settings.reuseTailOnRead);
        assertFalse(settings.removeDoubleBuffering || settings.mnsBlockOnSend);
        // The marker id and the instance key sum to zero while no flags are stored.
        assertEquals(0, settings.qplMarkerId + settings.qplInstanceKey);
        assertEquals(8000, new FizzSettings("10.0.0.1", "h", "", "", 8000).port);

        flags().edit().putBoolean("4611707140808441856", true).putBoolean("4611707140808310784", true)
                .putBoolean("4611699727697510400", true).putLong("4611699727697641472", 1).commit();
        FizzSettings first = new FizzSettings("10.0.0.1", "h", "", "");
        FizzSettings second = new FizzSettings("10.0.0.1", "h", "", "");
        assertTrue(first.mnsBlockOnSend);
        assertEquals(19988481, first.qplMarkerId);
        // Each new object takes the next instance key, so two objects built in a row differ by
        // one.
        assertEquals(first.qplInstanceKey + 1, second.qplInstanceKey);
        // removeDoubleBuffering stays false even though the flags were stored before this object
        // was built.
        assertFalse(second.removeDoubleBuffering);
        // The stash size is a constant and is unchanged by the stored flags.
        assertEquals(64 * 1024, FizzSettings.STASH_SIZE_BYTES);
    }

    @Test
    public void theDataTimerLoadsItsNativeLibraryFirst() {
        // Robolectric has no native library, so the first call fails with UnsatisfiedLinkError;
        // the log shows that the load was attempted first.
        assertThrows(UnsatisfiedLinkError.class,
                () -> MillisecondsSinceLastDataReceived.getMillisecondsSinceLastDataReceived(0));
        assertTrue(ShadowLog.getLogsForTag("NativeLibraryLoader").stream()
                .anyMatch(log -> log.msg.contains("milliseconds_since_last_data_received")));
    }
}
