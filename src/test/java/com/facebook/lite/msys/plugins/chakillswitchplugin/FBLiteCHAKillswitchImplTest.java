/*
 * Checks the feature kill switch lookup, which reads a boolean flag from the experiment config
 * preferences for a given feature id.
 */
package com.facebook.lite.msys.plugins.chakillswitchplugin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.lite.FreshProcess;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The messaging kill switches, read from the experiment config. */
@RunWith(RobolectricTestRunner.class)
public class FBLiteCHAKillswitchImplTest {
    @After
    public void tearDown() {
        FreshProcess.reset();
    }

    @Test
    public void onlyFeatureOneByItsLow32BitsHasASwitchWhichDefaultsOn() {
        // With no stored value, feature 1 counts as enabled.
        assertTrue(FBLiteCHAKillswitchImpl.isCHAFeatureEnabled(1));
        RuntimeEnvironment.getApplication().getSharedPreferences("experiment_config", 0).edit()
                .putBoolean("4611712093710712832", false).commit();
        // Storing false under that flag key turns feature 1 off.
        assertFalse(FBLiteCHAKillswitchImpl.isCHAFeatureEnabled(1));
        // Only the low 32 bits of the id are used: (1 << 32) + 1 is 4294967297, whose low word is
        // 1, so it reads the same switch.
        assertFalse(FBLiteCHAKillswitchImpl.isCHAFeatureEnabled((1L << 32) + 1));
        // Feature 2 is unaffected by the stored flag and stays enabled.
        assertTrue(FBLiteCHAKillswitchImpl.isCHAFeatureEnabled(2));
    }
}
