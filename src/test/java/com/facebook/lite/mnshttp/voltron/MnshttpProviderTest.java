/*
 * Checks that the module provider hands out no provider while its module is not loaded, and that a
 * load started under the experiment flag ends in failure here. Loading runs in the background, so
 * the test polls the PerfLogger log until the failure marker appears. It then checks that the
 * start marker was logged exactly once.
 */
package com.facebook.lite.mnshttp.voltron;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import X.LoadMode;

import com.facebook.lite.FreshProcess;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The MNS-HTTP module provider. */
@RunWith(RobolectricTestRunner.class)
public class MnshttpProviderTest {
    @After
    public void tearDown() {
        FreshProcess.reset();
    }

    /**
     * Returns the messages logged under the tag that contain the given text.
     */
    private static List<String> logs(String tag, String part) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).filter(msg -> msg.contains(part))
                .collect(Collectors.toList());
    }

    @Test
    public void theModuleWhoseWrapperIsNotInTheBuildNeverLoadsSoNoFetcherIsMadeOrReported()
            throws InterruptedException {
        assertFalse(MnshttpProvider.isModuleLoaded());
        assertNull(MnshttpProvider.getProvider(false));
        assertNull(MnshttpProvider.getTracedProvider());
        // Asking for the provider before any load reports no soft error about loading the class.
        assertTrue(logs("SoftError", "load_class (773)").isEmpty());

        RuntimeEnvironment.getApplication().getSharedPreferences("experiment_config", 0).edit()
                .putBoolean("4611697434991722496", true).commit();
        MnshttpProvider.startModuleLoad(LoadMode.LOAD_ONLY);
        // Polls every 10 ms for at most 500 rounds, about five seconds, and fails if the failure
        // marker has not appeared by then.
        for (int i = 0; logs("PerfLogger", "21299203: mns_module_load_failure").isEmpty(); i++) {
            assertTrue(i < 500);
            Thread.sleep(10);
        }
        assertEquals(1, logs("PerfLogger", "21299203: mns_module_load_start").size());
        // A failed load leaves the module marked as not loaded.
        assertFalse(MnshttpProvider.isModuleLoaded());
    }
}
