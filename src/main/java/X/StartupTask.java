package X;

import android.os.SystemClock;
import android.util.Log;

/**
 * Startup work run from the StartupTaskQueue. Kind 0 follows the error reporting setup and logs
 * how long after that setup the queue got to it.
 */
public final class StartupTask implements Runnable {
    public final int kind;

    public StartupTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            Long errorReportingInitTime = StartupTimes.errorReportingInitTime;
            if (errorReportingInitTime != null) {
                Log.i("StartupTask", "Ran " + (SystemClock.uptimeMillis() - errorReportingInitTime.longValue())
                        + " ms after error reporting was set up");
            }
        }
    }
}
