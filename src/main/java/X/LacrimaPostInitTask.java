package X;

import android.app.Application;

/**
 * After error reporting is set up, reports the crash that the previous run kept, if any, and
 * forgets it.
 */
public final class LacrimaPostInitTask implements Runnable {
    public final Application application;

    public LacrimaPostInitTask(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        String lastCrash = LitePrefs.getString(Lacrima.LAST_CRASH_KEY, null);
        if (lastCrash != null) {
            ErrorReporter2.INSTANCE.report("lacrima_previous_crash", new RuntimeException(lastCrash), (short) 0);
            LitePrefs.putString(Lacrima.LAST_CRASH_KEY, null);
        }
    }
}
