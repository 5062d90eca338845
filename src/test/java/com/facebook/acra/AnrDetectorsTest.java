/*
 * Checks the Java side of SIGQUIT-based ANR detection under Robolectric. Calling
 * SigquitDetector.sigquitDetected by reflection must leave a known log line under the
 * SigquitBasedANRDetector tag. SigquitBasedANRDetector.getInstance must hand back one shared
 * detector that keeps the config of the call that created it, and notifyCallback must run a given
 * callback once and accept null.
 */
package com.facebook.acra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.acra.anr.sigquit.SigquitDetector;

import detector.ANRConfig;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The Java side of ANR detection: what native code calls on a SIGQUIT, and the detector's callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnrDetectorsTest {

    @Test
    public void sigquitFromNativeIsLoggedAndTheDetectorTellsItsCallback() throws Exception {
        // Native code finds the callback by name and signature, as reflection does here.
        Method detected = SigquitDetector.class.getDeclaredMethod(
                "sigquitDetected", String.class, String.class, boolean.class, boolean.class);
        // setAccessible lets the call go through whatever access level the method has.
        detected.setAccessible(true);
        // Only the log line this call writes is checked afterwards.
        detected.invoke(new SigquitDetector(null), "/data/anr/traces.txt", "com.facebook.lite", true, false);
        assertTrue(ShadowLog.getLogsForTag("SigquitBasedANRDetector").stream()
                .anyMatch(log -> log.msg.equals("On sigquitDetected call")));

        ANRConfig config = new ANRConfig();
        SigquitBasedANRDetector detector = SigquitBasedANRDetector.getInstance(config);
        // A second call with a fresh config still yields the same detector, and the config it
        // holds is the one passed first.
        assertSame(detector, SigquitBasedANRDetector.getInstance(new ANRConfig()));
        assertSame(config, detector.config);
        AtomicInteger told = new AtomicInteger();
        detector.notifyCallback(told::incrementAndGet);
        // The counter ends at 1, so the null call neither throws nor runs anything.
        detector.notifyCallback(null);
        assertEquals(1, told.get());
    }
}
