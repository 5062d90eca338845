package X;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands over the class names collected so far and starts a fresh collection. Stand-in for the
 * upload: the names are written to the system log.
 */
public final class ClassUsageTask implements Runnable {
    @Override
    public void run() {
        try {
            List<String> names = new ArrayList<>(ClassUsageLogger.usedClasses);
            ClassUsageLogger.usedClasses.removeAll(names);
            if (!names.isEmpty()) {
                Log.i("ClassUsageInfoUploadWorker", names.size() + " classes used: " + names);
            }
        } catch (RuntimeException e) {
            ErrorReporter2 reporter = ClassUsageLogger.reporter;
            if (reporter != null) {
                reporter.report("ClassUsageInfoUploadWorker", e, (short) 0);
            }
        }
    }
}
