package common;

import internal.StartupTimings;
import internal.TimeSpan;

/**
 * Stand-in for the native library loader's set-up: the app's native libraries can't be had here,
 * so there is no library path to prepare. It records the phase's timing as the real set-up does.
 */
public final class SoLoaderInitializer {
    private SoLoaderInitializer() {
    }

    public static void initialize() {
        long start = System.nanoTime();
        StartupTimings.fbSoLoaderInit = new TimeSpan(start, System.nanoTime());
    }
}
