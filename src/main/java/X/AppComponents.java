package X;

import com.facebook.quicklog.QuickPerformanceLoggerImpl;

import java.util.Locale;

/**
 * App-wide components that views reach without a reference passed in: the config and the
 * user's locale.
 */
public final class AppComponents {
    public static final AppComponents instance = new AppComponents();
    private static final AppConfig config = new AppConfig();

    private AppComponents() {
    }

    public static AppConfig getConfig() {
        return config;
    }

    /** The process's performance logger (QPL). */
    public static QuickPerformanceLoggerImpl getPerformanceLogger() {
        return LoggingController.qpl();
    }

    /** The locale in the form "en_US". */
    public String getLocale() {
        return Locale.getDefault().toString();
    }
}
