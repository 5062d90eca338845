/*
 * Static switches that gate CHA behavior, most of them read from config with fixed defaults.
 */
package com.facebook.lite.msys.plugins.chakillswitchplugin;

import common.ConfigStore;

public class FBLiteCHAKillswitchImpl {
    public static boolean isCHAEnabled() {
        return true;
    }

    /**
     * The value is narrowed to int first, so only its low 32 bits are compared; only 1 consults
     * config, defaulting to true, and every other value returns true.
     */
    public static boolean isCHAFeatureEnabled(long feature) {
        int i = (int) feature;
        if(i == 1){
            return ConfigStore.getInstance().getBoolean(4611712093710712832L, true);
        }
        return true;
    }

    public static boolean isCHAGlobalPerfMeasurementEnabled() {
        return ConfigStore.getInstance().getBoolean(4611712093711237120L, false);
    }

    public static boolean isCHAFlowPerfMeasurementEnabled() {
        return ConfigStore.getInstance().getBoolean(4611712093711761408L, false);
    }

     /**
      * Returns 0, meaning no bits set, when config holds no value.
      */
     public static long getDisabledComponentsMask() {
        return ConfigStore.getInstance().getLong(4611712093710909440L, 0L);
    }
}
