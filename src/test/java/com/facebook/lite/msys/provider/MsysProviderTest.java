/*
 * Checks the messaging engine provider. Before anything loads, it returns a failed-manager object,
 * has no load result and reports not loaded. Once the test-run and enable system properties are
 * set, it returns the holder's manager with its DNS configuration and library load done. loadMsys
 * registers the extra listeners only when the experiment flag is on.
 */
package com.facebook.lite.msys.provider;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.lite.FreshProcess;

import common.FailedMsysManager;
import common.MsysManager;
import common.MsysManagerHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The messaging engine's module provider. */
@RunWith(RobolectricTestRunner.class)
public class MsysProviderTest {
    @After
    public void tearDown() {
        // System properties outlive the test, so they are cleared before the process state is
        // reset.
        System.clearProperty("facebook.lite.EnableMsys");
        System.clearProperty("facebook.lite.TestRun");
        FreshProcess.reset();
    }

    @Test
    public void aNullManagerUntilTheModuleLoadsThenTheSetUpManagerWithListenersAgainUnderTheFlag() {
        assertTrue(MsysProvider.getMsysManager() instanceof FailedMsysManager);
        assertNull(MsysProvider.loadResult);
        assertFalse(MsysProvider.isMsysLoaded());

        // With both properties set, asking for the manager returns the holder's instance, and the
        // module then counts as loaded.
        System.setProperty("facebook.lite.TestRun", "true");
        System.setProperty("facebook.lite.EnableMsys", "true");
        MsysManager manager = MsysManagerHolder.manager;
        assertSame(manager, MsysProvider.getMsysManager());
        assertTrue(MsysProvider.isMsysLoaded());
        assertTrue(manager.advancedCryptoTransportDnsConfigured && manager.webPLibraryLoaded);

        // Cleared by hand, so the next loadMsys call shows whether it registers the listeners
        // again.
        manager.actOverUnityListenersRegistered = false;
        MsysProvider.loadMsys();
        // Without the flag, loading again leaves the listeners unregistered.
        assertFalse(manager.actOverUnityListenersRegistered);
        Application app = RuntimeEnvironment.getApplication();
        // With the flag stored as true, the same call registers them.
        app.getSharedPreferences("experiment_config", 0).edit().putBoolean("4611709327485698048", true).commit();
        MsysProvider.loadMsys();
        assertTrue(manager.actOverUnityListenersRegistered);
    }
}
