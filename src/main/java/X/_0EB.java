package X;

import android.util.Log;

/**
 * Takes bug reports the user asks for, such as by shaking the phone. This build keeps them in
 * the log.
 */
public final class _0EB {
    private int reports;

    public synchronized void A00(String trigger) {
        reports++;
        Log.i("BugReporter", "bug report #" + reports + " requested by " + trigger);
    }

    public synchronized int A01() {
        return reports;
    }
}
