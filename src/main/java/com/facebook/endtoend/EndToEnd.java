package com.facebook.endtoend;

import android.util.Base64;

import com.facebook.lite.testing.TestRun;

import java.nio.charset.StandardCharsets;

/**
 * End-to-end test runs and the arguments they pass, which are the system properties the test
 * sets.
 */
public final class EndToEnd {
    private EndToEnd() {
    }

    public static boolean isRunningEndToEndTest() {
        return TestRun.isTestRun();
    }

    /**
     * The argument's value; null outside an end-to-end run or when the test did not pass it. A
     * base64-encoded argument is returned decoded (as UTF-8); a required one that is missing
     * throws IllegalStateException.
     */
    public static String getTestArgument(String name, boolean base64Encoded, boolean required) {
        String value = isRunningEndToEndTest() ? System.getProperty(name) : null;
        if (value == null) {
            if (required) {
                throw new IllegalStateException("Missing end-to-end test argument " + name);
            }
            return null;
        }
        return base64Encoded ? new String(Base64.decode(value, Base64.DEFAULT), StandardCharsets.UTF_8) : value;
    }
}
