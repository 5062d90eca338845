package com.facebook.lite.mnshttp.voltron;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import X.LoadMode;

import com.facebook.lite.FreshProcess;

import common.AppModule;
import common.ModuleLoader;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** The MNS-HTTP module provider. */
@RunWith(RobolectricTestRunner.class)
public class MnshttpProviderTest {
    @After
    public void tearDown() {
        FreshProcess.reset();
    }

    private static List<String> logs(String tag, String part) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).filter(msg -> msg.contains(part))
                .collect(Collectors.toList());
    }

    @Test
    public void fetchersComeOnlyFromTheLoadedModuleWhoseLoadIsMarkedAndAMissingWrapperIsReported()
            throws InterruptedException {
        assertTrue(MnshttpProvider.isModuleLoaded());
        assertNull(MnshttpProvider.getProvider(false));
        assertNull(MnshttpProvider.getProvider(false));
        assertEquals(2, logs("SoftError", "load_class (773)").size());

        ((Set<?>) ReflectionHelpers.getField(ModuleLoader.getInstance(), "loaded")).remove(AppModule.MNSHTTP);
        assertNull(MnshttpProvider.getTracedProvider());
        assertEquals(2, logs("SoftError", "load_class (773)").size());

        MnshttpProvider.startModuleLoad(LoadMode.FOREGROUND);
        RuntimeEnvironment.getApplication().getSharedPreferences("experiment_config", 0).edit()
                .putBoolean("4611697434991722496", true).commit();
        MnshttpProvider.startModuleLoad(LoadMode.LOAD_ONLY);
        for (int i = 0; logs("PerfLogger", "21299203: mns_module_load_success").isEmpty(); i++) {
            assertTrue(i < 500);
            Thread.sleep(10);
        }
        assertEquals(1, logs("PerfLogger", "21299203: mns_module_load_start").size());
        assertTrue(MnshttpProvider.isModuleLoaded());
    }
}
