package X;

import com.facebook.inject.FbInjector;

import internal.StartupTimings;
import internal.TimeSpan;

import java.util.concurrent.FutureTask;

/**
 * Builds the app's component manager (the injector) on a thread of its own as soon as this class
 * loads; initTask gives the result, and its timing goes into StartupTimings and EarlyStartupInfo.
 */
public final class AppComponentManagerLoader {
    public static final FutureTask<FbInjector> initTask = new FutureTask<>(() -> {
        long start = System.nanoTime();
        FbInjector injector = FbInjector.get(AppContextProvider.getContext());
        TimeSpan span = new TimeSpan(start, System.nanoTime());
        StartupTimings.primaryDexAppComponentManager = span;
        EarlyStartupInfo.appComponentManager = EarlyStartupInfo.of(span);
        return injector;
    });

    static {
        Thread thread = new Thread(initTask, "AppComponentManager");
        thread.setDaemon(true);
        thread.start();
    }

    private AppComponentManagerLoader() {
    }
}
