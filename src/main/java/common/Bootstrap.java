package common;

import internal.StartupClock;

/**
 * The first step of the application's start: marks when attachBaseContext began.
 */
public final class Bootstrap {
    private Bootstrap() {
    }

    public static void init() {
        StartupClock.attachBaseContextStart = System.nanoTime();
    }
}
