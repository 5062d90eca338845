package com.facebook.lite.testing;

import android.app.ActivityManager;

/**
 * Tells a test run from a normal one. A run is a test run under a device test harness or when
 * the test sets the system property "facebook.lite.TestRun" to true; its flags are the
 * "facebook.lite.*" system properties that the test sets.
 */
public enum TestRun {
    INSTANCE;

    public static boolean isTestRun() {
        return ActivityManager.isRunningInTestHarness() || isFlagEnabled("facebook.lite.TestRun");
    }

    /** Whether this is a test run, under which push handling takes only test messages. */
    public static boolean isActive() {
        return isTestRun();
    }

    /** Whether the test run set this flag to true. */
    public static boolean isFlagEnabled(String name) {
        return Boolean.parseBoolean(System.getProperty(name));
    }

    /** Whether the test run set this override at all. */
    public static boolean hasOverride(String name) {
        return System.getProperty(name) != null;
    }

    /** The override as a Boolean, or null when the test run did not set it. */
    public static Boolean getBooleanOverride(String name) {
        String value = System.getProperty(name);
        return value == null ? null : Boolean.valueOf(value);
    }

    /** The test run's string override, or null when it set none. */
    public static String A02(String name) {
        return System.getProperty(name);
    }

    /** Whether this is a test run. */
    public static boolean A03() {
        return isTestRun();
    }

    /** Whether the test run asked for simulated balance notifications. */
    public static boolean A06() {
        return isTestRun() && isFlagEnabled("facebook.lite.BalanceSimulation");
    }
}
