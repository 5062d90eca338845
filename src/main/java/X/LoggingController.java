package X;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Trace;

import com.facebook.lite.common.AndroidDeviceUtil;
import com.facebook.lite.garvoria.LiteGarvoriaManager;
import com.facebook.lite.testing.TestRun;
import com.facebook.quicklog.QuickPerformanceLoggerImpl;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * The app-wide objects that logging and the screens share.
 */
public final class LoggingController {
    /** The app's trim-memory observer registry (an ObserverRegistry), made on first use. */
    public static final Supplier<Object> observers = Suppliers.memoize(ObserverRegistry::new);

    /** The user's active session state; 4 once the visible activity stopped. */
    public static final ActiveSessionState activeSessionState = new ActiveSessionState();
    /** Sends the app's HTTP requests. */
    public static final RequestExecutor sExecutor = new RequestExecutor();

    private static final PerformanceLogger sMarkers = new PerformanceLogger();
    private static LiteGarvoriaManager sGarvoriaManager;
    private static WindowHolder sCurrentWindow;

    /** The analytics events kept for the background upload. */
    public static final EventStore eventStore = new EventStore();
    private static final LoggingController INSTANCE = new LoggingController();

    /** The logger for performance (QPL) events. */
    public final EventLogger eventLogger = EventLogger.instance;

    /**
     * Sends messages to the server over the gateway connection; without one yet they are queued
     * or dropped as MessageDispatcher does, and onSent does not run.
     */
    public final MessageSender eventSender = (message, onSent) -> {
        MessageSender sender = gatewayConnectionManager().sender;
        if (sender != null) {
            sender.send(message, onSent);
        } else {
            MessageDispatcher.send(message, "event");
        }
    };

    // The app-wide objects that ClientApplication.initGlobalLiteDeps publishes once per process.
    public static volatile boolean sInitialized;
    public static volatile ImagePipelineConfig sImagePipelineConfig;
    public static volatile LazyInitializer sDeviceUtil;
    public static volatile TestRun sTestRun;
    public static volatile LazyInitializer sAppEvents;
    public static volatile BuildInfo sBuildInfo;
    public static volatile LazyInitializer sSocketFactory;
    public static volatile LazySupplier sProxySocketFactory;
    public static volatile ContextInfo sContextInfo;
    public static volatile LazyInitializer sLoggingHelper;
    public static volatile LazyInitializer sThreadUtil;
    public static volatile LazyInitializer sFuryUtil;
    public static volatile InitDependencies sInitDependencies;
    public static volatile LazyInitializer sNativeImageUtil;
    public static volatile FileCache sFileCache;
    public static volatile MessageFileCache sMessageFileCache;
    public static volatile EventSettings sEventSettings;
    public static volatile StorageManager sStorageManager;
    public static volatile RequestQueue sRequestQueue;
    public static volatile SsoUtil sSsoUtil;
    public static volatile LazyInitializer sDnsPolicy;
    public static volatile LazySupplier sNetworkState;
    public static volatile LazyInitializer sLoginMessageDependencies;
    public static volatile LazyInitializer sGatewayConnectionManager;
    public static volatile LazyInitializer sBoostProvider;
    public static volatile StartupStageTracker sStartupStageTracker;
    public static volatile ResourceLoader sResourceLoader;
    public static volatile LazySupplier sMediaSupplier;
    public static volatile LazyInitializer sUploadManager;
    public static volatile UploadPolicy sUploadPolicy;
    public static volatile SessionStore sSessionStore;
    public static volatile ExperimentStore sExperimentStore;
    public static volatile BadgeStore sBadgeStore;
    public static volatile PushRegistry sPushRegistry;
    public static volatile CrashLog sCrashLog;
    public static volatile KeyStoreHelper sKeyStoreHelper;
    public static volatile LazySupplier sPrefetchSupplier;
    public static volatile LazySupplier sCookieSupplier;
    public static volatile LazySupplier sTelemetrySupplier;
    public static volatile LazySupplier sKeyAttestation;
    public static volatile LazySupplier sUsdid;
    public static volatile InitSupplier sLocaleSupplier;
    public static volatile LazySupplier sQueryPrefetcher;
    public static volatile InitSupplier sHealthSupplier;
    public static volatile ConnectionMonitor sConnectionMonitor;
    public static volatile RequestIdGenerator sRequestIdGenerator;
    public static volatile FileWatcher sFileWatcher;

    private static final QuickPerformanceLoggerImpl sQpl = new QuickPerformanceLoggerImpl();
    private static final LiteTracer sTracer = new LiteTracer();

    private LoggingController() {
    }

    public static LoggingController getInstance() {
        return INSTANCE;
    }

    /**
     * Sets up this process's logging: reads the events earlier processes stored and makes the
     * event logger available to AppState. Safe to call again.
     */
    public static void initialize() {
        if (context == null) {
            context = AppContextProvider.getContext();
        }
        eventStore.load();
        AppState.instance.loggerOverride = INSTANCE.eventLogger;
    }

    /** The application context, set by initialize(); null before. */
    public static volatile Context context;

    /** The same as initialize(). */
    public static void ensureInitialized() {
        initialize();
    }

    /** The same as initialize(). */
    public static void ensureLoggerReady() {
        initialize();
    }

    /** The same as tracer(). */
    public static LiteTracer getTracer() {
        return sTracer;
    }

    /** The performance logger (QPL) of the process; the same as qpl(). */
    public static QuickPerformanceLoggerImpl getPerformanceLogger() {
        return sQpl;
    }

    /** Makes sure logging is set up before use; the same as initialize(). */
    public static void prepare() {
        initialize();
    }

    public static synchronized LiteGarvoriaManager getGarvoriaManager() {
        if (sGarvoriaManager == null) {
            sGarvoriaManager = new LiteGarvoriaManager();
        }
        return sGarvoriaManager;
    }

    /** The current window, made on first use. */
    public static synchronized WindowHolder current() {
        if (sCurrentWindow == null) {
            sCurrentWindow = new WindowHolder();
            AppState.instance.windowHolder = sCurrentWindow;
            AppState.instance.activeWindow = sCurrentWindow;
            AppState.instance.hasActiveWindow = true;
        }
        return sCurrentWindow;
    }

    public static PerformanceLogger markers() {
        return sMarkers;
    }

    /** The same markers as {@link #markers()}. */
    public static PerformanceLogger getMarkers() {
        return sMarkers;
    }

    /** Marks, in the system trace, the hand-off of work to another thread. */
    public static void startTrace() {
        Trace.beginSection("async_handoff");
        Trace.endSection();
    }

    /** The thread util; null before the app-wide objects are published. */
    public static ThreadUtil threadUtil() {
        LazyInitializer threadUtil = sThreadUtil;
        return threadUtil == null ? null : (ThreadUtil) threadUtil.get();
    }

    public static GatewayConnectionManager gatewayConnectionManager() {
        return (GatewayConnectionManager) sGatewayConnectionManager.get();
    }

    public static AndroidDeviceUtil deviceUtil() {
        return (AndroidDeviceUtil) sDeviceUtil.get();
    }

    /** The performance logger (QPL) of the process. */
    public static QuickPerformanceLoggerImpl qpl() {
        return sQpl;
    }

    public static LiteTracer tracer() {
        return sTracer;
    }

    /** This process's state as the platform sees it now: its importance, its trim level. */
    public static ActivityManager.RunningAppProcessInfo processInfo() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info;
    }

    /** Starts a logging trace session. */
    public static TraceSession createSession() {
        return new TraceSession();
    }
}
