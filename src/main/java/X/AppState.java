package X;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brileza.common.xmob.ui.WindowManager;
import com.facebook.lite.components.ComponentsRendererManager;

/**
 * The application's state shared across the process, created with this class.
 */
public class AppState {
    public static final AppState instance = new AppState();
    public static final AppState INSTANCE = instance;
    public static final AppState sInstance = instance;
    /** The app's object graph; this state object holds it, so it is the state itself. */
    public final AppState component = this;
    /** The client session the screens talk to the server through; null until one is made. */
    public volatile _0P1 client;

    public final AppSession session = new AppSession();
    /** The application context, set when the app controller is created. */
    public volatile Context context;
    /** Keeps the time the app last came to the foreground ("last_foreground_time"). */
    public final ForegroundListener foregroundListener = new ForegroundListener() {
        @Override
        public void onForeground() {
            LitePrefs.putLong("last_foreground_time", System.currentTimeMillis());
        }

        @Override
        public void onBackground() {
        }
    };
    /** Keeps the time the app last went to the background ("last_background_time"). */
    public final ForegroundListener backgroundListener = new ForegroundListener() {
        @Override
        public void onForeground() {
        }

        @Override
        public void onBackground() {
            LitePrefs.putLong("last_background_time", System.currentTimeMillis());
        }
    };

    /** The content root of the activity on screen; internal.ActivityTracker keeps it. */
    public volatile View rootView;

    /** The app's window manager, the same as the app controller's (_0Gl.A0K); null before one. */
    public volatile WindowManager windowManager;

    /** The renderer of the activity now in front, or null. */
    public ComponentsRendererManager getComponentsRendererManager() {
        return _0Gl.instance.A0f();
    }

    /** The install referrer database; ReferrerStore opens it on first use. */
    public volatile ReferrerDatabase referrerDatabase;

    /** The event logger this process logs with; null until LoggingController.initialize(). */
    public volatile EventLogger loggerOverride;

    /** The current window; null until LoggingController.current() first makes it. */
    public volatile WindowHolder windowHolder;

    /** The window the activities show, and whether there is one yet (set with windowHolder). */
    public volatile WindowHolder activeWindow;
    public volatile boolean hasActiveWindow;

    private boolean initializedInBackground;

    /**
     * Readies a process that was started without a screen: the application context, the
     * logged-in user and logging. Runs once.
     */
    public synchronized void initializeInBackground() {
        if (initializedInBackground) {
            return;
        }
        if (context == null) {
            context = AppContextProvider.getContext();
        }
        session.load();
        LoggingController.initialize();
        initializedInBackground = true;
    }

    /** Logs the app's start, with what started it. */
    public static void logAppStart(Context context, String reason) {
        AnalyticsEvent event = new AnalyticsEventBuilder("fblite_app_start");
        event.addString("reason", reason);
        event.addString("package", context.getPackageName());
        event.addBoolean("ever_fg", AppStateFlags.everForeground);
        AnalyticsEvent.log(event, LogPolicy.MUST_HAVE);
    }

    /** The local broadcast that carries a signal; its name is in EXTRA_SIGNAL. */
    public static final String ACTION_SIGNAL = "com.facebook.lite.action.SIGNAL";
    public static final String EXTRA_SIGNAL = "signal";

    /** Tells the app's parts listening in this process that an outside event happened. */
    public static void sendSignal(Context context, String signal) {
        LocalBroadcastManager.getInstance(context)
                .sendBroadcast(new Intent(ACTION_SIGNAL).putExtra(EXTRA_SIGNAL, signal));
    }

    /** A new loader for one media picker view, which releases it when done. */
    public ThumbnailManager createThumbnailManager() {
        return new ThumbnailManager();
    }
}
