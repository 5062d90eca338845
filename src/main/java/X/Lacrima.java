package X;

import android.app.Application;

import org.json.JSONObject;

/**
 * Stand-in for the Lacrima crash-reporting library, which no public package serves: once started
 * it keeps the report of an uncaught crash in the preferences ("lacrima_last_crash"), for the next
 * start to report, and then lets the crash go on to the handler that was there before.
 */
public final class Lacrima {
    public static final String LAST_CRASH_KEY = "lacrima_last_crash";
    /** Null until init. */
    public static volatile LacrimaController sController;
    public static volatile Application sApplication;
    public static volatile LacrimaDefaults sDefaults;
    /** When error reporting was set up, in uptime milliseconds. */
    public static volatile long sInitTimeMillis;
    private static boolean sStarted;

    private Lacrima() {
    }

    public static synchronized void init(Application application, LacrimaDefaults defaults, long initTimeMillis) {
        if (sController != null) {
            return;
        }
        sApplication = application;
        sDefaults = defaults;
        sInitTimeMillis = initTimeMillis;
        sController = new LacrimaController();
    }

    /** Starts catching crashes; later calls do nothing. */
    public static synchronized void start() {
        LacrimaController controller = sController;
        if (controller == null) {
            throw new IllegalStateException("Lacrima.start before Lacrima.init");
        }
        if (sStarted) {
            return;
        }
        sStarted = true;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            try {
                String report = new JSONObject(controller.buildReport(thread, error)).toString();
                PrefsBackend.INSTANCE.prefs().edit().putString(LAST_CRASH_KEY, report).commit();
            } catch (RuntimeException e) {
                // The report is lost, but the crash must still reach the previous handler.
            }
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }
}
