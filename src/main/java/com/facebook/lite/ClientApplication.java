/*
 * Sets up the process when the application starts. The constructor claims the single application
 * instance and app config. onCreate runs the full initialization only in the main process, and
 * onTrimMemory reports memory pressure. onCreateImpl fixes the startup time, wires LitePrefs and
 * calls initGlobalLiteDeps, which publishes lazily built services into LoggingController's static
 * fields. Error reporting, Fury tracing, module loading in onMainProcessCreate and the early
 * server connection are then started, and most steps are gated by ConfigProvider or
 * ExperimentConfig flags and handed to executors or AppLifecycleTasks. Order matters: LitePrefs is
 * configured before initGlobalLiteDeps reads from it, and FeatureGate.sManager is stored before
 * the module checks that read it.
 */
package com.facebook.lite;

import X.ActivityHooks;
import X.ActivityLifecycleLogger;
import X.ActivityTracking;
import X.AnalyticsEvent;
import X.AnalyticsEventBuilder;
import X.AppComponentManagerLoader;
import X.AppContextProvider;
import X.AppControllerPostStartTask;
import X.AppControllerStartTask;
import X.AppControllerWarmupTask;
import X.AppEvent;
import X.AppEventHub;
import X.AppEventsImpl;
import X.AppIntrospection;
import X.AppLifecycleEvent;
import X.AppLifecycleTasks;
import X.AppModuleFallbackLoader;
import X.AppSession;
import X.AppState;
import X.AppStateFlags;
import X.AppStateListeners;
import X.ApplicationCreatedRunnable;
import X.ApplicationDelegate;
import X.AudioTaskRunner;
import X.BackgroundDetectorListener;
import X.BackgroundExecutors;
import X.BackgroundFetcher;
import X.BackgroundListener;
import X.BackgroundStartupDetector;
import X.BackgroundState;
import X.BackgroundTaskRunner;
import X.BadgeStore;
import X.BuildInfo;
import X.CacheOptions;
import X.CaaModuleProvider;
import X.Checks;
import X.ClassPreloadRunner;
import X.ClassPreloadTask;
import X.ClassPreloader;
import X.ClassUsageLogger;
import X.ClassUsageTask;
import X.ClientSessionInitTask;
import X.ComposerModuleProvider;
import X.ConfigProvider;
import X.ConnectionEndpoint;
import X.ConnectionFactory;
import X.ConnectionMonitor;
import X.ConnectionOverrides;
import X.ConnectionTrigger;
import X.Constants;
import X.ContextInfo;
import X.ContextInitSupplier;
import X.CoreModuleProvider;
import X.CpuInfo;
import X.CrashLog;
import X.CreateHook;
import X.DefaultEndpoints;
import X.DestroyHook;
import X.DetectionException;
import X.DetectionHistory;
import X.DetectionResult;
import X.DetectionSource;
import X.DeviceFeatures;
import X.DeviceInfo;
import X.DeviceInfoMode;
import X.DirectConnectionFactory;
import X.DispatcherExecutor;
import X.DispatcherThreadFactory;
import X.DnsCache;
import X.DnsPolicyImpl;
import X.DownloaderSelector;
import X.EarlyConnectionForegroundListener;
import X.EarlyConnectionListener;
import X.EarlyConnectionParams;
import X.EarlyConnectionParamsStore;
import X.EarlyConnectionRunnable;
import X.EarlyConnectionTask;
import X.EarlyConnectionTasks;
import X.EarlyStartupInfo;
import X.ErrorReporter2;
import X.ErrorReportingInit;
import X.ErrorReportingState;
import X.EventHandlerFactory;
import X.EventSettings;
import X.EventThread;
import X.Executor2;
import X.ExecutorHandle;
import X.ExecutorProbe;
import X.ExperimentConfig;
import X.ExperimentStore;
import X.FallbackErrorReporter;
import X.FallbackModuleProvider;
import X.FeatureGate;
import X.FileCache;
import X.FileWatcher;
import X.FirstRunListener;
import X.FirstRunState;
import X.FirstRunTask;
import X.FizzLoadCallback;
import X.FizzModuleProvider;
import X.FontCache;
import X.ForegroundFuryListener;
import X.ForegroundListener;
import X.ForegroundPrefetchListener;
import X.FuryClassInit;
import X.FuryConfig;
import X.FuryConfigInit;
import X.FuryContext;
import X.FuryContextProvider;
import X.FuryDefaultListener;
import X.FuryEventDispatcher;
import X.FuryEventListener;
import X.FuryEvents;
import X.FuryInit;
import X.FuryLimits;
import X.FuryLock;
import X.FuryLogger;
import X.FurySettings;
import X.FurySpanDispatcher;
import X.FurySpanListener;
import X.FurySpans;
import X.FuryThreadListener;
import X.FuryThreadReporter;
import X.FuryTraceListener;
import X.FuryTracer;
import X.FuryUtilImpl;
import X.GamesModuleProvider;
import X.GatewayConnectionManager;
import X.GatewayListener;
import X.GatewayMessageQueue;
import X.HappyEyeballsConnectionFactory;
import X.HealthCheckConfig;
import X.HealthChecker;
import X.HealthClock;
import X.HealthMonitor;
import X.HeapExpansion;
import X.HeroErrorCallback;
import X.HeroErrorCallbacks;
import X.HeroPlayerSettings;
import X.HostTier;
import X.IdleExecutor;
import X.ImagePipelineConfig;
import X.ImagePipelineInitTask;
import X.ImagePipelineState;
import X.ImagePrefetch;
import X.InitDependencies;
import X.InitSupplier;
import X.InitTimingLogger;
import X.InitTimingReporter;
import X.IntrospectionTask;
import X.IteratorUtil;
import X.JobType;
import X.KeyAttestation;
import X.KeyAttestationWarmupTask;
import X.KeyStoreHelper;
import X.Lacrima;
import X.LacrimaCallback;
import X.LacrimaConfigBuilder;
import X.LacrimaConfigType;
import X.LacrimaController;
import X.LacrimaDefaults;
import X.LacrimaFieldSupplier;
import X.LacrimaPostInitTask;
import X.LargeHeapConfig;
import X.LazyInitializer;
import X.LazySupplier;
import X.LifecycleLog;
import X.ListenerRegistry;
import X.LiteAppConfig;
import X.LiteInitState;
import internal.LiteLog;
import X.LiteMessage;
import X.LiteModule;
import X.LitePrefs;
import X.LiteSocketFactory;
import X.LoadMode;
import X.LogPolicy;
import X.LoggingConfig;
import X.LoggingController;
import X.LoginDependenciesTask;
import X.LoginMessageBase;
import X.LoginMessageCache;
import X.LoginMessageDependencies;
import X.MainActivityPreloader;
import X.MainEntryForegroundListener;
import X.MainEntryPointListeners;
import X.MarkerSampler;
import X.MediaModuleProvider;
import X.MediaWarmup;
import X.MediaWarmupHolder;
import X.MediaWarmupTask;
import X.MemoryPressureState;
import X.MemoryTrimmer;
import X.MessageDispatcher;
import X.MessageFileCache;
import X.MessageSender;
import X.MessageWriter;
import X.MlockTask;
import X.MnsHttpInitTask;
import X.MnsHttpLoadTask;
import X.MnsHttpPreloadTask;
import X.ModularityBackgroundInit;
import X.ModularityManager;
import X.ModularityPostInitTask;
import X.ModuleEventLogger;
import X.ModuleInstallConfig;
import X.ModuleInstallListener;
import X.ModuleInstallLogger;
import X.ModuleLoadState;
import X.ModuleLoader;
import X.ModuleLoggers;
import X.ModuleRegistry;
import X.ModuleScopeProvider;
import X.ModuleScopeResolver;
import X.MonitoredThread;
import X.MultiCharSplitStrategy;
import X.NativeFury;
import X.NativeImageUtilImpl;
import X.NativeLibraryConfig;
import X.NativeLoader;
import X.NetworkObserver;
import X.NetworkProtocol;
import X.NetworkStateFactory;
import X.NetworkThread;
import X.NetworkTracker;
import internal.NotificationChannels;
import X.NotificationSetupTask;
import X.PageInfo;
import X.ParallelConnectionFactory;
import X.PauseHook;
import X.PaymentsModuleProvider;
import internal.PerfStats;
import X.PerformanceLogger;
import X.PostConnectTask;
import X.PostCreateTask;
import X.PrefillLoggingTask;
import X.PrefsBackend;
import X.PreloadsClient;
import X.PreloadsQuery;
import X.PreloadsUploadTask;
import X.PriorityExecutor;
import X.ProcessImportance;
import X.ProcessNames;
import X.ProcessStartTime;
import X.ProfiloMarker;
import X.ProfiloProvider;
import X.ProfiloState;
import X.ProxyConnectionFactory;
import X.ProxySocketFactory;
import X.PushRegistry;
import X.QplEvent;
import X.QueryPrefetcher;
import X.QueryPrefetcherImpl;
import X.QueueDefaults;
import X.QueueScheduler;
import X.QuickActionHandler;
import X.RequestIdGenerator;
import X.RequestQueue;
import X.ResourceLoader;
import X.ResumeHook;
import X.RoundRobinConnectionFactory;
import X.Sampling;
import X.SchedulerHolder;
import X.ScreenListener;
import X.ScreenListeners;
import X.ScreenTimeProvider;
import X.ScreenTimeProviders;
import X.ScrollPerfListener;
import X.ScrollPerfMonitor;
import X.SearchModuleProvider;
import X.ServerOverrides;
import X.SessionStore;
import X.ShortcutConfig;
import X.ShortcutSetupTask;
import X.SnaptuInjector;
import X.SnaptuInjectorImpl;
import X.SsoUtil;
import X.StartHook;
import X.StartupCleanupTask;
import X.StartupClock;
import X.StartupInitializer;
import X.StartupMetricsTask;
import X.StartupStageTracker;
import X.StartupTask;
import X.StartupTaskQueue;
import X.StartupTimes;
import X.StartupTimestamp;
import X.StartupTraceListener;
import X.StartupTypes;
import X.StopHook;
import X.StorageCleanupTask;
import X.StorageDirectory;
import X.StorageManager;
import X.StoragePrefetcher;
import X.StoriesModuleProvider;
import X.StringSplitter;
import X.SuppressedExceptions;
import X.SyncManager;
import X.ThreadHealthCallback;
import X.ThreadHealthDefaults;
import X.ThreadHealthHooks;
import X.ThreadHealthMonitor;
import X.ThreadHealthSettings;
import X.ThreadNameFilter;
import X.ThreadUtil;
import X.ThreadUtilImpl;
import X.TimeInterval;
import X.TimeSpentTracker;
import X.TraceSection;
import X.TraceSupport;
import X.TrackerListener;
import X.TrackerSession;
import X.TrimMemoryCounter;
import X.TrimMemoryListener;
import X.TrimMemoryListeners;
import X.UnityModuleProvider;
import X.UnityPreconnectTask;
import X.UnityPreloadTask;
import X.UnityPrewarmTask;
import X.UnityWarmupTask;
import X.UploadPolicy;
import X.UptimeReport;
import X.UptimeReportTask;
import X.UptimeReporter;
import X.UsdidProvider;
import X.UsdidWarmupTask;
import X.VariantMessages;
import X.VideoErrorReporter;
import X.VideoModuleProvider;
import X.VoltronModule;
import X.WrongDetectionCheck;
import X.ZeroPreloads;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import com.facebook.lite.analytics.BackgroundAnalyticsUploadAlarmReceiver;
import com.facebook.lite.background.DelayedBackgroundDetector;
import com.facebook.lite.garvoria.LiteGarvoriaManager;
import com.facebook.lite.common.AndroidDeviceUtil;
import com.facebook.lite.deviceid.UniqueDeviceIdBroadcastSender;
import com.facebook.lite.mnshttp.voltron.MnshttpProvider;
import com.facebook.lite.msys.provider.MsysProvider;
import com.facebook.lite.silentapp.SilentAppActivity;
import com.facebook.lite.testing.TestRun;
import com.facebook.quicklog.QuickPerformanceLoggerImpl;
import com.facebook.lite.widget.AppGraph;

import java.io.File;
import java.lang.reflect.Method;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClientApplication implements ApplicationDelegate {
    public static final byte CARBON_CLIENT_VARIANT_ANDROID = 24;
    public static final byte CLIENT_VARIANT_ANDROID = 11;
    public static final byte MLITE_CLIENT_VARIANT_ANDROID = 26;
    public static final String TAG = "ClientApplication";
    /**
     * Set at the end of the constructor and returned by getInstance, so it is null until an
     * instance exists; volatile so other threads see the published instance.
     */
    public static volatile ClientApplication sInstance;
    /**
     * Created on the first getAppGraph call and then kept for the life of the process.
     */
    private static AppGraph sAppGraph;
    /**
     * Process-wide claim read and set by ensureOnlyInstance; once true, a second construction
     * throws unless running under Robolectric.
     */
    public static volatile boolean sInstanceAlreadyCreated;
    /**
     * True only when Build.FINGERPRINT is exactly "robolectric"; under that test runtime
     * ensureOnlyInstance lets several instances be created.
     */
    public static final boolean sIsRobolectric = "robolectric".equals(Build.FINGERPRINT);
    /**
     * Set by the first call to startEarlyConnectionIfNeeded, so only that first call on this
     * instance does any connection work.
     */
    public boolean mEarlyConnectionStarted;
    public final Application mApplicationContext;
    /**
     * Flipped to true by ensureOnCreateCalledOnce under the instance lock; a second onCreate sees
     * it set and throws.
     */
    public volatile boolean mOnCreateCalled;

    /**
     * The instance claim runs first, so a duplicate Application fails before touching the shared
     * app config. The config slot in QuickActionHandler must still be empty: if one is already set
     * this throws IllegalStateException and sInstance is left unchanged.
     */
    public ClientApplication(Application application) {
        this.mOnCreateCalled = false;
        this.mEarlyConnectionStarted = false;
        this.mApplicationContext = application;
        ensureOnlyInstance();
        LiteAppConfig appConfig = new LiteAppConfig(0);
        if (QuickActionHandler.sConfig != null) {
            throw new IllegalStateException("An app config is already set");
        }
        QuickActionHandler.sConfig = appConfig;
        sInstance = this;
    }

    /**
     * Builds the endpoint and timeout for an early connection to one host tier. Stored preference
     * values are used when connection overrides are not disabled, the stored timeout is positive,
     * and the tier's host and port are both present; otherwise the tier's default endpoint is
     * paired with defaultTimeout. For example a PAID tier with stored timeout 2500 and a host but
     * port -1 falls through to DefaultEndpoints.forTier(PAID) with defaultTimeout, not 2500.
     */
    public static EarlyConnectionParams createEarlyConnectionParams(HostTier hostTier, int defaultTimeout) {
        if (!ConnectionOverrides.isDisabled()) {
            boolean paid = hostTier == HostTier.PAID;
            int timeout = LitePrefs.getInt("early_connection_default_timeout_mills", 0);
            // A stored timeout of zero, which is also the default when nothing is stored, or any
            // negative value skips the stored settings.
            if (timeout != 0 && timeout >= 0) {
                String host = LitePrefs.getString(paid ? "early_socket_connection_paid_host" : "early_socket_connection_free_host",
                        null);
                if (host != null) {
                    // -1 is the not-set marker for the port; only a real stored port lets the
                    // stored host be used.
                    int port = LitePrefs.getInt(paid ? "early_socket_connection_paid_port"
                            : "early_socket_connection_free_port", -1);
                    if (port != -1) {
                        // The protocol name may be missing from preferences, in which case null is
                        // handed to NetworkProtocol.fromName.
                        NetworkProtocol protocol = NetworkProtocol.fromName(LitePrefs.getString(paid
                                ? "early_socket_connection_paid_network_protocol"
                                : "early_socket_connection_free_network_protocol", null));
                        // The stored timeout is used here, not defaultTimeout, so a tuned
                        // preference overrides the caller's value.
                        ConnectionEndpoint endpoint = new ConnectionEndpoint(protocol, host, port);
                        return new EarlyConnectionParams(endpoint, timeout);
                    }
                }
            }
        }
        ConnectionEndpoint endpoint = DefaultEndpoints.forTier(hostTier);
        return new EarlyConnectionParams(endpoint, defaultTimeout);
    }

    /**
     * Records a marker at an earlier recorded time and skips it when that time was never recorded.
     * Recorded early times are converted with the true flag, while fresh System.nanoTime readings
     * elsewhere in this class use false.
     */
    public static void logOptionalMarker(ProfiloMarker profiloMarker, Long time) {
        if (time != null) {
            TimeSpentTracker.getInstance().markAt(null, StartupClock.toTimestamp(time.longValue(), true), profiloMarker, null);
        }
    }

    /**
     * Static forwarders that let other classes reach this class's private or static members; each
     * one only delegates.
     */
    public static void access$100() {
        performOnFinalBackgroundDetection();
    }

    public static void access$200() {
        logWrongBackgroundDetectionResultError();
    }

    public static String access$300() {
        return TAG;
    }

    public static void access$500(LiteModule module, boolean markersEnabled, boolean start) {
        logModuleLoadIfNeeded(module, markersEnabled, start);
    }

    /**
     * Forwards to the private initProfilo of the given instance with the given state.
     */
    public static void access$600(ClientApplication application, ProfiloState profiloState) {
        application.initProfilo(profiloState);
    }

    /**
     * Builds the same runnable as getConnectionFromOnMainProcessCreateRunnable, but for any
     * instance passed in.
     */
    public static Runnable access$700(ClientApplication application, ConnectionTrigger trigger) {
        return new EarlyConnectionRunnable(application, trigger);
    }

    /**
     * Chooses how the early connection begins after main-process creation. On a foreground start
     * the runnable runs right here on the calling thread, so the attempt starts during onCreate.
     * On a background start it is only armed, when config 4437 is on, through a listener that
     * fires once the main entry point reaches the foreground. With that flag off a background
     * start sets up nothing here.
     */
    private void createConnectionFromOnMainProcessCreate(boolean foregroundStart) {
        if (foregroundStart) {
            new EarlyConnectionRunnable(this, ConnectionTrigger.CLIENT_APPLICATION_ON_CREATE).run();
        } else if (ConfigProvider.getBoolean(4437, false)) {
            MainEntryPointListeners.INSTANCE.register(new EarlyConnectionForegroundListener(this));
        }
    }

    public static SsoUtil createNewSsoUtil() {
        return new SsoUtil();
    }

    /**
     * Wraps the given factory for multi-address connecting. The round-robin experiment wins when
     * it is on; otherwise a happy-eyeballs factory is built and its own option flag is passed
     * through. Either way the given factory is wrapped, not replaced.
     */
    public static ConnectionFactory createRoundRobinOrHappyEyeballsFactory(ConnectionFactory factory) {
        if (ExperimentConfig.getInstance().getBoolean(4611707805722869760L, false)) {
            return new RoundRobinConnectionFactory(factory);
        }
        boolean happyEyeballsOption = ExperimentConfig.getInstance().getBoolean(4611707805723328512L, false);
        return new HappyEyeballsConnectionFactory(factory, happyEyeballsOption);
    }

    public static SnaptuInjector createSnaptuInjector() {
        return new SnaptuInjectorImpl();
    }

    /**
     * Synchronized on the instance so two racing onCreate calls cannot both pass the check; the
     * second one throws IllegalStateException.
     */
    private synchronized void ensureOnCreateCalledOnce() {
        if (this.mOnCreateCalled) {
            throw new IllegalStateException("onCreate called twice for a single Application instance");
        }
        this.mOnCreateCalled = true;
    }

    /**
     * Synchronized on the class, so concurrent constructors see each other's claim. Under
     * Robolectric the flag is still set but never causes a throw.
     */
    public static synchronized void ensureOnlyInstance() {
        if (sInstanceAlreadyCreated && !sIsRobolectric) {
            throw new IllegalStateException("Multiple instances of the Application object were created.");
        }
        sInstanceAlreadyCreated = true;
    }

    public static byte getClientVariant() {
        // The other two variant constants are never returned here.
        return CLIENT_VARIANT_ANDROID;
    }

    private Runnable getConnectionFromOnMainProcessCreateRunnable(ConnectionTrigger trigger) {
        return new EarlyConnectionRunnable(this, trigger);
    }

    /**
     * Synchronized on the class while the field is also volatile; returns null before any
     * constructor has finished.
     */
    public static synchronized ClientApplication getInstance() {
        return sInstance;
    }

    /** The render engine's graph, made on first use with the application context. */
    public static synchronized AppGraph getAppGraph() {
        // The class lock makes the null check and creation one step, so concurrent first callers
        // share a single graph built from the application context.
        if (sAppGraph == null) {
            sAppGraph = new AppGraph(internal.AppContext.getContext());
        }
        return sAppGraph;
    }

    /**
     * Builds the ordered list of module providers given to the modularity manager. The fixed 15
     * entries come first; includeFizz inserts the Fizz provider at index 1, and an experiment flag
     * puts MnshttpProvider at index 0, which leaves it in the list twice. With both on the list
     * has 17 entries: Mnshttp, Msys, Fizz, Core and so on, with Mnshttp again at index 11.
     * onMainProcessCreate turns the list into a set, which holds each provider once.
     */
    public static List getLiteModuleProviders(boolean includeFizz) {
        Enum[] providers = new Enum[15];
        providers[0] = MsysProvider.PROVIDER;
        providers[1] = CoreModuleProvider.PROVIDER;
        providers[2] = ProfiloProvider.PROVIDER;
        providers[3] = MediaModuleProvider.PROVIDER;
        providers[4] = VideoModuleProvider.PROVIDER;
        providers[5] = ModuleScopeProvider.PROVIDER;
        providers[6] = SearchModuleProvider.PROVIDER;
        providers[7] = PaymentsModuleProvider.PROVIDER;
        providers[8] = StoriesModuleProvider.PROVIDER;
        providers[9] = MnshttpProvider.PROVIDER;
        providers[10] = CaaModuleProvider.PROVIDER;
        providers[11] = ComposerModuleProvider.PROVIDER;
        providers[12] = GamesModuleProvider.PROVIDER;
        providers[13] = UnityModuleProvider.PROVIDER;
        providers[14] = FallbackModuleProvider.PROVIDER;
        // Copied into an ArrayList because the fixed-size Arrays.asList view would reject the add
        // calls below with UnsupportedOperationException.
        List list = new ArrayList<>(Arrays.asList(providers));
        if (includeFizz) {
            list.add(1, FizzModuleProvider.PROVIDER);
        }
        if (ExperimentConfig.getInstance().getBoolean(4611713429446721536L, false)) {
            list.add(0, MnshttpProvider.PROVIDER);
        }
        return list;
    }

    public static ProfiloState getProfiloModularState() {
        // Flags come from config 1133, default 0, unless the test override is present, in which
        // case all four low bits are set (15), including the bit value 4 that initProfilo checks.
        int flags = TestRun.hasOverride("facebook.BuiltinLoomOverride") ? 15 : ConfigProvider.getInt(1133, 0);
        return new ProfiloState(flags);
    }

    /**
     * Returns the process start time in nanoseconds plus StartupTimes.processStartOffsetNanos. The
     * passed value is kept unless a device feature selects a platform source: feature 83 on API 33
     * and up reads ProcessStartTime, otherwise feature 84 reads Process.getStartUptimeMillis.
     * Either millisecond value is converted to nanoseconds, so a start uptime of 1,200 ms becomes
     * 1,200,000,000 ns before the offset is added.
     */
    private long getStartupTime(long startupTime) {
        long offset = StartupTimes.processStartOffsetNanos;
        DeviceFeatures.init();
        if (DeviceFeatures.isEnabled(this.mApplicationContext, 83) && Build.VERSION.SDK_INT >= 33) {
            startupTime = TimeUnit.MILLISECONDS.toNanos(ProcessStartTime.getStartUptimeMillis());
        } else {
            DeviceFeatures.init();
            if (DeviceFeatures.isEnabled(this.mApplicationContext, 84)) {
                startupTime = TimeUnit.MILLISECONDS.toNanos(android.os.Process.getStartUptimeMillis());
            }
        }
        return startupTime + offset;
    }

    /**
     * Creates the app-wide services and publishes each one into a static field of
     * LoggingController, where the rest of the app fetches them. Many are wrapped in
     * LazyInitializer or LazySupplier so their construction waits for first use, and the
     * fblite_lazy_lite_init preference is passed to every LazyInitializer. After publishing, the
     * gateway connection manager gets its dispatcher, queue and scheduler and becomes the
     * AppEventHub listener. Last, LiteInitState is marked initialized and waiting threads are
     * woken. A second call throws when it reaches the LoggingController.sInitialized check.
     */
    public static void initGlobalLiteDeps(InitDependencies initDependencies, Context context, InitTimingLogger timingLogger) {
        // Each mark records a named point in the timing logger; onCreateImpl later copies and
        // clears these timings and hands them to InitTimingReporter.
        timingLogger.mark("initGlobalLiteDeps_start");
        TestRun testRun = TestRun.INSTANCE;
        timingLogger.mark("build_info_start");
        BuildInfo buildInfo = new BuildInfo(0);
        timingLogger.mark("build_info_end");
        ContextInfo contextInfo = new ContextInfo(context);
        LoggingController.sContextInfo = contextInfo;
        LoggingController.sBuildInfo = buildInfo;
        timingLogger.mark("mc_start");
        timingLogger.mark("mc_end");
        ImagePipelineConfig imagePipelineConfig = new ImagePipelineConfig();
        timingLogger.mark("fresco_init_end");
        LiteInitAsyncLoadUtil.runAsyncInit();
        // Read through LitePrefs, which onCreateImpl configures just before calling this method.
        boolean lazyInit = LitePrefs.getBoolean("fblite_lazy_lite_init", false);
        timingLogger.mark("init_start");
        LazyInitializer deviceUtil = new LazyInitializer(timingLogger, new ContextInitSupplier(context, 3), "DeviceUtil", lazyInit);
        LazyInitializer appEvents = new LazyInitializer(timingLogger, new InitSupplier(9), "AppEvents", lazyInit);
        LazyInitializer socketFactory = new LazyInitializer(timingLogger, new InitSupplier(10), "LiteSocketFactory", lazyInit);
        // The proxy socket factory, network state and several other services get a plain
        // LazySupplier with no timing logger, name or lazy-init flag.
        LazySupplier proxySocketFactory = new LazySupplier(new InitSupplier(11));
        LazyInitializer loggingHelper = new LazyInitializer(timingLogger, new ContextInitSupplier(context, 1), "LoggingHelper", lazyInit);
        LazyInitializer threadUtil = new LazyInitializer(timingLogger, new InitSupplier(12), "ThreadUtil", lazyInit);
        LazyInitializer furyUtil = new LazyInitializer(timingLogger, new InitSupplier(13), "FuryUtil", lazyInit);
        LazyInitializer nativeImageUtil = new LazyInitializer(timingLogger, new InitSupplier(14), "NativeImageUtil", lazyInit);
        CacheOptions fileCacheOptions = new CacheOptions(0);
        FileCache fileCache = new FileCache(fileCacheOptions, null);
        CacheOptions messageCacheOptions = new CacheOptions(0);
        MessageFileCache messageFileCache = new MessageFileCache(messageCacheOptions, "messagefilecache",
                "messagefilecache-temp", null, "OfflineMessageCacheImpl");
        // The message file cache is built with its names and options but switched off at once by
        // clearing its enabled field.
        messageFileCache.enabled = false;
        EventSettings eventSettings = new EventSettings(0);
        StorageDirectory storageDirectory = new StorageDirectory(context);
        StorageManager storageManager = new StorageManager();
        storageManager.directory = storageDirectory;
        RequestQueue requestQueue = new RequestQueue(0);
        SsoUtil ssoUtil = new SsoUtil();
        LazyInitializer dnsPolicy = new LazyInitializer(timingLogger, new InitSupplier(15), "DnsPolicy", lazyInit);
        LazySupplier networkState = new LazySupplier(new NetworkStateFactory(0));
        ContextInitSupplier loginDependenciesSupplier = new ContextInitSupplier(context, 2);
        LazyInitializer loginMessageDependencies = new LazyInitializer(timingLogger, loginDependenciesSupplier,
                "LoginMessagePreComputedDependencies", lazyInit);
        InitSupplier gatewaySupplier = new InitSupplier(17);
        LazyInitializer gatewayConnectionManager = new LazyInitializer(timingLogger, gatewaySupplier,
                "GatewayConnectionManager", lazyInit);
        InitSupplier boostSupplier = new InitSupplier(0);
        LazyInitializer boostProvider = new LazyInitializer(timingLogger, boostSupplier, "BoostProvider", lazyInit);
        StartupStageTracker startupStageTracker = new StartupStageTracker();
        ResourceLoader resourceLoader = new ResourceLoader(0);
        LazySupplier mediaSupplier = new LazySupplier(new InitSupplier(1));
        InitSupplier uploadSupplier = new InitSupplier(2);
        LazyInitializer uploadManager = new LazyInitializer(timingLogger, uploadSupplier, "UploadManager", lazyInit);
        UploadPolicy uploadPolicy = new UploadPolicy();
        SessionStore sessionStore = new SessionStore();
        ExperimentStore experimentStore = new ExperimentStore();
        BadgeStore badgeStore = new BadgeStore(0);
        PushRegistry pushRegistry = new PushRegistry();
        CrashLog crashLog = new CrashLog(0);
        KeyStoreHelper keyStoreHelper = new KeyStoreHelper(0);
        InitSupplier prefetchSupplier = new InitSupplier(3);
        LazySupplier prefetch = new LazySupplier(prefetchSupplier);
        InitSupplier cookieSupplier = new InitSupplier(4);
        LazySupplier cookies = new LazySupplier(cookieSupplier);
        InitSupplier telemetrySupplier = new InitSupplier(5);
        LazySupplier telemetry = new LazySupplier(telemetrySupplier);
        LazySupplier keyAttestation = KeyAttestation.SUPPLIER;
        LazySupplier usdid = UsdidProvider.SUPPLIER;
        InitSupplier localeSupplier = new InitSupplier(6);
        InitSupplier queryPrefetcherSupplier = new InitSupplier(7);
        LazySupplier queryPrefetcher = new LazySupplier(queryPrefetcherSupplier);
        InitSupplier healthSupplier = new InitSupplier(8);
        // Only the first call passes this check; every later call throws RuntimeException here.
        if (LoggingController.sInitialized) {
            throw new RuntimeException("Lite was already initialized");
        }
        LoggingController.sInitialized = true;
        LoggingController.sImagePipelineConfig = imagePipelineConfig;
        LoggingController.sDeviceUtil = deviceUtil;
        LoggingController.sTestRun = testRun;
        LoggingController.sAppEvents = appEvents;
        LoggingController.sBuildInfo = buildInfo;
        LoggingController.sSocketFactory = socketFactory;
        LoggingController.sProxySocketFactory = proxySocketFactory;
        LoggingController.sContextInfo = contextInfo;
        LoggingController.sLoggingHelper = loggingHelper;
        LoggingController.sThreadUtil = threadUtil;
        LoggingController.sFuryUtil = furyUtil;
        LoggingController.sInitDependencies = initDependencies;
        LoggingController.sNativeImageUtil = nativeImageUtil;
        LoggingController.sFileCache = fileCache;
        LoggingController.sMessageFileCache = messageFileCache;
        LoggingController.sEventSettings = eventSettings;
        LoggingController.sStorageManager = storageManager;
        LoggingController.sRequestQueue = requestQueue;
        LoggingController.sSsoUtil = ssoUtil;
        LoggingController.sDnsPolicy = dnsPolicy;
        LoggingController.sNetworkState = networkState;
        LoggingController.sLoginMessageDependencies = loginMessageDependencies;
        LoggingController.sGatewayConnectionManager = gatewayConnectionManager;
        LoggingController.sBoostProvider = boostProvider;
        LoggingController.sStartupStageTracker = startupStageTracker;
        LoggingController.sResourceLoader = resourceLoader;
        LoggingController.sMediaSupplier = mediaSupplier;
        LoggingController.sUploadManager = uploadManager;
        LoggingController.sUploadPolicy = uploadPolicy;
        LoggingController.sSessionStore = sessionStore;
        LoggingController.sExperimentStore = experimentStore;
        LoggingController.sBadgeStore = badgeStore;
        LoggingController.sPushRegistry = pushRegistry;
        LoggingController.sCrashLog = crashLog;
        LoggingController.sKeyStoreHelper = keyStoreHelper;
        LoggingController.sPrefetchSupplier = prefetch;
        LoggingController.sCookieSupplier = cookies;
        LoggingController.sTelemetrySupplier = telemetry;
        LoggingController.sKeyAttestation = keyAttestation;
        LoggingController.sUsdid = usdid;
        LoggingController.sLocaleSupplier = localeSupplier;
        LoggingController.sQueryPrefetcher = queryPrefetcher;
        LoggingController.sHealthSupplier = healthSupplier;
        timingLogger.mark("init_end");
        // These two are set after the init_end mark, so their cost falls outside the init_start to
        // init_end span.
        LoggingController.sConnectionMonitor = ConnectionMonitor.create();
        LoggingController.sRequestIdGenerator = new RequestIdGenerator(0);
        timingLogger.mark("GatewayConnectionManagerInit_start");
        // The manager is given its dispatcher, queue and scheduler by direct field assignment; the
        // scheduler is built around the same queue object stored on the manager, with capacity
        // QueueDefaults.capacity.
        GatewayConnectionManager gateway = LoggingController.gatewayConnectionManager();
        DispatcherThreadFactory threadFactory = new DispatcherThreadFactory("GCM-DISPATCHER", -3);
        gateway.dispatcher = new DispatcherExecutor(threadFactory);
        GatewayMessageQueue queue = new GatewayMessageQueue();
        gateway.queue = queue;
        gateway.scheduler = new QueueScheduler(queue, QueueDefaults.capacity);
        AppEventHub eventHub = AppEventHub.INSTANCE;
        boolean listenerAlreadySet;
        // Under the hub's lock the gateway becomes the listener only when none is set yet; an
        // existing listener is kept, and the duplicate is reported after the lock is released.
        synchronized (eventHub.lock) {
            GatewayListener currentListener = eventHub.listener;
            listenerAlreadySet = true;
            if (currentListener == null) {
                listenerAlreadySet = false;
                eventHub.listener = gateway;
            }
        }
        if (listenerAlreadySet) {
            ErrorReporter2.INSTANCE.report("", new IllegalStateException("AppEventHub listener was set twice"), (short) 624);
        }
        timingLogger.mark("GatewayConnectionManagerInit_end");
        LoggingController.sFileWatcher = new FileWatcher(0);
        LiteInitState initState = LiteInitState.INSTANCE;
        // Setting the flag and calling notifyAll under the same monitor wakes threads waiting on
        // LiteInitState; onTrimMemory reads this flag under the same lock so it skips its event
        // before init has finished.
        synchronized (initState) {
            initState.initialized = true;
            initState.notifyAll();
        }
        timingLogger.mark("initGlobalLiteDeps_end");
    }

    /**
     * Acts only when the state has bit value 4 set. Then ProfiloProvider.sEnabled is true only if
     * the Profilo module is available and ProfiloProvider.sState also has bit 4, and the provider
     * is initialized whether or not it was enabled. With flags 15 and the module present, sEnabled
     * becomes true; with flags 0 nothing is initialized. The PROFILO_END marker is recorded in
     * every case.
     */
    private void initProfilo(ProfiloState profiloState) {
        if ((profiloState.flags & 4) != 0) {
            boolean enabled;
            if (FeatureGate.isModuleAvailable(ProfiloProvider.MODULE)) {
                ProfiloState currentState = ProfiloProvider.sState;
                if (currentState == null || (currentState.flags & 4) == 0) {
                    enabled = false;
                } else {
                    enabled = true;
                }
            } else {
                enabled = false;
            }
            ProfiloProvider.sEnabled = enabled;
            ProfiloProvider.getInstance().init();
        }
        TimeSpentTracker.getInstance().mark(null, ProfiloMarker.PROFILO_END);
    }

    /**
     * Reads a JSON thread-health config from raw config 4338 and, when at least one enabled
     * per-thread entry survives parsing, installs hooks and starts monitoring the main looper
     * under the APP_LIFECYCLE flow. With no config string nothing happens, and unparseable root
     * JSON yields empty settings. For example
     * {"thread_health":{"enable":true,"configs":[{"threadName":"X","flowName":"f","enabled":true}]}}
     * keeps one entry if some MonitoredThread's name equals "x", with threshold 1000, batch size
     * 100, sampling rate 0 and interval 100.
     */
    public static void initThreadHealthInstrumentation() {
        String rawConfig = ConfigProvider.sInstance.getRawString(4338);
        if (rawConfig != null) {
            ThreadHealthMonitor monitor = ThreadHealthMonitor.getInstance();
            ThreadHealthSettings settings;
            try {
                ArrayList configs = new ArrayList<>();
                JSONObject root = new JSONObject(rawConfig);
                if (root.has("thread_health")) {
                    JSONObject threadHealth = root.getJSONObject("thread_health");
                    // With enable false or missing, every per-thread entry is ignored and the
                    // defaults apply: priority 10, no lazy init and no dedicated scheduler.
                    if (!threadHealth.optBoolean("enable", false)) {
                        settings = new ThreadHealthSettings(configs, 10, false, false);
                    } else {
                        boolean useLazyInit = threadHealth.optBoolean("useLazyInit", false);
                        boolean useDedicatedScheduler = threadHealth.optBoolean("useDedicatedScheduler", false);
                        int schedulerPriority = threadHealth.optInt("dedicatedSchedulerPriority", 10);
                        if (root.has("thread_health")) {
                            JSONObject threadHealthConfigs = root.getJSONObject("thread_health");
                            if (threadHealthConfigs.has("configs")) {
                                JSONArray configArray = threadHealthConfigs.getJSONArray("configs");
                                if (configArray != null) {
                                    // Each entry is parsed on its own: a broken entry is logged
                                    // and skipped by the continue, so one bad item does not drop
                                    // the others.
                                    for (int index = 0; index < configArray.length(); index++) {
                                        String configJson = configArray.getJSONObject(index).toString();
                                        HealthCheckConfig config;
                                        try {
                                            JSONObject configObject = new JSONObject(configJson);
                                            // The name is lowercased with the root locale before
                                            // matching against MonitoredThread names; an unknown
                                            // name throws IllegalArgumentException, which the
                                            // catch below treats like a JSON error.
                                            String threadName = configObject.getString("threadName").toLowerCase(Locale.ROOT);
                                            MonitoredThread[] threads = MonitoredThread.values();
                                            int length = threads.length;
                                            int threadIndex = 0;
                                            while (true) {
                                                if (threadIndex >= length) {
                                                    throw new IllegalArgumentException(new StringBuilder()
                                                            .append("Invalid thread name: ").append(threadName).toString());
                                                }
                                                MonitoredThread thread = threads[threadIndex];
                                                if (thread.name.equals(threadName)) {
                                                    String flowName = configObject.getString("flowName");
                                                    boolean enabled = false;
                                                    // Defaults for absent fields; an entry without
                                                    // "enabled" gets false and is therefore dropped
                                                    // after parsing.
                                                    int terribleThreshold = 1000;
                                                    int batchSize = 100;
                                                    int softErrorSamplingRate = 0;
                                                    int healthCheckInterval = 100;
                                                    if (configObject.has("enabled")) {
                                                        enabled = configObject.getBoolean("enabled");
                                                    }
                                                    if (configObject.has("terribleThreshold")) {
                                                        terribleThreshold = configObject.getInt("terribleThreshold");
                                                    }
                                                    if (configObject.has("batchSize")) {
                                                        batchSize = configObject.getInt("batchSize");
                                                    }
                                                    if (configObject.has("softErrorSamplingRateOnTerribleChecks")) {
                                                        softErrorSamplingRate = configObject
                                                                .getInt("softErrorSamplingRateOnTerribleChecks");
                                                    }
                                                    if (configObject.has("healthCheckInterval")) {
                                                        healthCheckInterval = configObject.getInt("healthCheckInterval");
                                                    }
                                                    config = new HealthCheckConfig(thread, flowName, terribleThreshold,
                                                            batchSize, softErrorSamplingRate, healthCheckInterval, enabled);
                                                    break;
                                                }
                                                threadIndex++;
                                            }
                                        } catch (JSONException | IllegalArgumentException e) {
                                            LiteLog.error("HealthCheckConfig", "Failed to parse JSON config", e);
                                            continue;
                                        }
                                        // Only enabled entries are kept; disabled ones are parsed
                                        // and then discarded.
                                        if (config.enabled) {
                                            configs.add(config);
                                        }
                                    }
                                }
                            }
                        }
                        settings = new ThreadHealthSettings(configs, schedulerPriority, useLazyInit, useDedicatedScheduler);
                    }
                } else {
                    settings = new ThreadHealthSettings(configs, 10, false, false);
                }
            } catch (JSONException e) {
                // A JSON error outside a single entry, such as unparseable root text, discards
                // everything and falls back to empty default settings.
                settings = new ThreadHealthSettings(new ArrayList<>(), 10, false, false);
            }
            monitor.lazyInit = settings.lazyInit;
            // A dedicated scheduler runs health work on its own HandlerThread at the configured
            // priority; when that thread's looper is null the shared ThreadHealthDefaults executor
            // is used instead.
            if (settings.dedicatedScheduler) {
                HandlerThread handlerThread = new HandlerThread("ThreadHealth", settings.priority);
                handlerThread.start();
                Looper looper = handlerThread.getLooper();
                Executor2 scheduler;
                // HandlerThread.getLooper returns null when the thread is not alive, which is the
                // case this branch covers.
                if (looper == null) {
                    LoggingController.threadUtil();
                    scheduler = ThreadHealthDefaults.EXECUTOR;
                } else {
                    scheduler = new ExecutorHandle(null, looper, ThreadUtil.DEFAULT_CONFIG);
                }
                monitor.scheduler = scheduler;
            }
            Iterator iterator = settings.configs.iterator();
            while (iterator.hasNext()) {
                HealthCheckConfig config = (HealthCheckConfig) iterator.next();
                // The key is the hash of the thread and flowName pair, so a later entry with the
                // same pair replaces an earlier one in monitor.configs.
                int hashCode = Arrays.hashCode(new Object[]{config.thread, config.flowName});
                monitor.configs.put(hashCode, config);
            }
            // Hooks are installed and the main thread is monitored only when the monitor holds at
            // least one config.
            if (!monitor.configs.isEmpty()) {
                ThreadHealthHooks.install(new ThreadHealthCallback());
                ThreadHealthMonitor mainMonitor = ThreadHealthMonitor.getInstance();
                Looper mainLooper = Looper.getMainLooper();
                MonitoredThread mainThread = MonitoredThread.MAIN;
                mainMonitor.loopers.put(mainThread, mainLooper);
                mainMonitor.monitor(mainThread, "APP_LIFECYCLE");
            }
        }
    }

    /**
     * Reports the uptime left by the previous process and samples periodic uptime reports for this
     * one. processStartNanos is now minus the current uptime, both in nanoseconds: an uptime of
     * 4,000 ms at System.nanoTime 10,000,000,000 gives 6,000,000,000. The stored uptime is reset
     * to 0 before the report is scheduled, so each stored value is reported once, and 0 means
     * there is nothing to report. When sampled at the config 812 rate, UptimeReportTask is
     * scheduled repeating with the interval and count from configs 1137 and 813, defaults 1 minute
     * and 5.
     */
    public static void initUptimeReporter() {
        long uptimeNanos = TimeUnit.MILLISECONDS.toNanos(StartupClock.uptimeMillis());
        int reportCount = ConfigProvider.getInt(813, 5);
        int reportIntervalMinutes = ConfigProvider.getInt(1137, 1);
        int sampleRate = ConfigProvider.getInt(812, 0);
        UptimeReporter.processStartNanos = System.nanoTime() - uptimeNanos;
        long previousUptime = LitePrefs.getLong("process_uptime_nanos", 0L);
        boolean everForeground = LitePrefs.getBoolean("process_uptime_ever_foreground", false);
        boolean startedInBackground = LitePrefs.getBoolean("process_uptime_started_in_background", false);
        LitePrefs.putLong("process_uptime_nanos", 0L);
        if (previousUptime != 0L) {
            UptimeReport report = new UptimeReport(previousUptime, everForeground, startedInBackground);
            AppLifecycleTasks.INSTANCE.schedule(report);
        }
        if (Sampling.shouldSample(sampleRate)) {
            UptimeReportTask reportTask = new UptimeReportTask();
            LoggingController.threadUtil();
            BackgroundTaskRunner.INSTANCE.scheduleRepeating(reportTask, TimeUnit.MINUTES, reportIntervalMinutes, reportCount);
        }
    }

    /**
     * The main process carries no suffix after the package name in its process name, so an empty
     * suffix means main; onCreate and onTrimMemory do nothing in any other process.
     */
    private boolean isMainProcess() {
        return "".equals(ProcessNames.getProcessSuffix(this.mApplicationContext));
    }

    public static Object _lambda$initGlobalLiteDeps$10() {
        return new NativeImageUtilImpl(0);
    }

    public static Object _lambda$initGlobalLiteDeps$11() {
        // Each call builds a DNS policy over its own new DnsCache.
        DnsCache dnsCache = new DnsCache();
        return new DnsPolicyImpl(dnsCache);
    }

    /**
     * Bundles a login message cache for the context, the AppState session as it is at call time,
     * and a lazy supplier.
     */
    public static Object _lambda$initGlobalLiteDeps$12(Context context) {
        return new LoginMessageDependencies(new LoginMessageCache(context), AppState.INSTANCE.session,
                new LazySupplier(new InitSupplier(16)));
    }

    public static Object _lambda$initGlobalLiteDeps$13() {
        return new GatewayConnectionManager();
    }

    public static Object _lambda$initGlobalLiteDeps$14() {
        return new NetworkTracker();
    }

    public static Object _lambda$initGlobalLiteDeps$15() {
        return new SyncManager();
    }

    /**
     * Builds the executor health checker. The experiment string lists thread names separated by
     * commas, and an empty string yields an empty set; "a,b,a" gives a set of a and b. The timeout
     * comes from config 1992 in milliseconds and any value of zero or less falls back to 60000,
     * which becomes 60,000,000,000 ns. Config 1993, default 10, supplies the maxChecks value.
     */
    public static HealthChecker _lambda$initGlobalLiteDeps$16() {
        ExecutorService executorService = Executors.newCachedThreadPool();
        String threadNames = ExperimentConfig.getInstance().getString(4611698967485677568L, "");
        Set threadNameSet;
        if (threadNames.isEmpty()) {
            threadNameSet = Collections.emptySet();
        } else {
            int separatorLength = ",".length();
            Checks.checkArgument("The separator may not be the empty string.", separatorLength != 0);
            StringSplitter splitter;
            if (separatorLength == 1) {
                splitter = StringSplitter.onChar(",".charAt(0));
            } else {
                splitter = new StringSplitter(new MultiCharSplitStrategy());
            }
            Iterator iterator = splitter.strategy.split(splitter, threadNames);
            threadNameSet = new HashSet<>();
            IteratorUtil.addAll(threadNameSet, iterator);
        }
        int configuredTimeout = ConfigProvider.getInt(1992, 60000);
        int timeoutMillis = configuredTimeout > 0 ? configuredTimeout : 60000;
        LoggingController.threadUtil();
        Executor2 executor = AudioTaskRunner.EXECUTOR;
        HealthClock clock = new HealthClock();
        ThreadNameFilter filter = new ThreadNameFilter(threadNameSet);
        ExecutorProbe probe = new ExecutorProbe(executorService);
        long timeoutNanos = TimeUnit.MILLISECONDS.toNanos(timeoutMillis);
        int maxChecks = ConfigProvider.getInt(1993, 10);
        return new HealthChecker(filter, probe, clock, executor, maxChecks, timeoutNanos);
    }

    public static LiteGarvoriaManager _lambda$initGlobalLiteDeps$17() {
        return new LiteGarvoriaManager();
    }

    public static ModuleScopeResolver _lambda$initGlobalLiteDeps$18() {
        return ModuleScopeProvider.getResolver();
    }

    public static ScreenTimeProvider _lambda$initGlobalLiteDeps$19() {
        return ScreenTimeProviders.DEFAULT;
    }

    public static Object _lambda$initGlobalLiteDeps$3(Context context) {
        return new AndroidDeviceUtil(context);
    }

    public static Object _lambda$initGlobalLiteDeps$4() {
        return new AppEventsImpl(0);
    }

    /**
     * Chooses how the socket factory layers proxy and multi-address connecting. With the
     * experiment flag on, a proxy factory wraps a round-robin or happy-eyeballs factory over
     * direct connections; with it off, the round-robin or happy-eyeballs factory wraps a proxy
     * factory over direct connections. startEarlyConnectionIfNeeded uses the result only when it
     * is a ConnectionFactory.
     */
    public static Object _lambda$initGlobalLiteDeps$5() {
        boolean wrapDirectFactory = ExperimentConfig.getInstance().getBoolean(4611707805725163520L, false);
        boolean proxyCreated = ProxyConnectionFactory.sCreated;
        if (wrapDirectFactory) {
            ConnectionFactory factory = createRoundRobinOrHappyEyeballsFactory(new DirectConnectionFactory());
            return new ProxyConnectionFactory(factory);
        }
        DirectConnectionFactory directFactory = new DirectConnectionFactory();
        return createRoundRobinOrHappyEyeballsFactory(new ProxyConnectionFactory(directFactory));
    }

    /**
     * Uses the same flag as the socket factory: on, the proxy socket factory sits over round-robin
     * or happy-eyeballs direct connections; off, over plain direct connections.
     */
    public static ProxySocketFactory _lambda$initGlobalLiteDeps$6() {
        ConnectionFactory factory = ExperimentConfig.getInstance().getBoolean(4611707805725163520L, false)
                ? createRoundRobinOrHappyEyeballsFactory(new DirectConnectionFactory())
                : new DirectConnectionFactory();
        return new ProxySocketFactory(factory);
    }

    public static Object _lambda$initGlobalLiteDeps$7(Context context) {
        // The context must be an Application, or this cast throws ClassCastException.
        Application application = (Application) context;
        return new VideoErrorReporter(application);
    }

    public static Object _lambda$initGlobalLiteDeps$8() {
        return new FuryUtilImpl();
    }

    public static Object _lambda$initGlobalLiteDeps$9() {
        return new ThreadUtilImpl(0);
    }

    public static void _lambda$onCreateImpl$0() {
        // Runs each callback in EarlyStartupInfo.pendingCallbacks in list order on the calling
        // thread.
        for (Runnable runnable : (List<Runnable>) EarlyStartupInfo.pendingCallbacks) {
            runnable.run();
        }
    }

    /**
     * Resolves the preload, bookmark and reels variants for ZeroPreloads, sends them to the server
     * and schedules a PreloadsUploadTask. The singleton is created on first use and the body runs
     * only when it is enabled. Each variant field is null until resolved, so PreloadsClient is
     * queried for it only while it is still null; the empty string means off, unsupported or
     * failed. Each query is timed with a QplEvent that ends with 2 on the normal path and 3 when
     * unsupported or on error.
     */
    public static void _lambda$onMainProcessCreate$22() {
        ZeroPreloads preloads = ZeroPreloads.sInstance;
        if (preloads == null) {
            preloads = new ZeroPreloads();
            ZeroPreloads.sInstance = preloads;
        }
        if (preloads.enabled) {
            // The attempt counter restarts at zero each time this runs.
            preloads.attempts.set(0);
            String preloadVariant = preloads.getPreloadVariant();
            // Null means not yet resolved; once any string is stored, even "", the query is not
            // repeated.
            if (preloads.bookmarkVariant == null) {
                Context context = AppContextProvider.getContext();
                if (!ExperimentConfig.getInstance().getBoolean(4611716526117158912L, false)) {
                    preloads.bookmarkVariant = "";
                } else {
                    PerformanceLogger performanceLogger = LoggingController.qpl();
                    QplEvent event;
                    // Without a performance logger the event is built with no logger, so the same
                    // annotate and end calls serve both cases.
                    if (performanceLogger != null) {
                        event = new QplEvent(performanceLogger, null, 315295178);
                    } else {
                        event = new QplEvent();
                    }
                    try {
                        event.annotate("experiment", "bookmark");
                        PreloadsClient client = new PreloadsClient(context);
                        // Capability 34 must be supported by the preloads client; otherwise the
                        // variant stays empty and the event ends with 3.
                        if (!client.capabilities.supports(34)) {
                            preloads.bookmarkVariant = "";
                            event.annotate("is_supported", "false");
                            event.end((short) 3);
                        } else {
                            event.annotate("is_supported", "true");
                            String response = client.query(new PreloadsQuery(Constants.BOOKMARK, true));
                            event.annotate("raw_response_null", response != null ? "false" : "true");
                            if (response != null) {
                                // The variant comes from the "variant" field. A null response, a
                                // missing field and the literal string "null" all end up as
                                // "control": {"variant":"v2"} stores "v2", while {} stores
                                // "control".
                                String variant = new JSONObject(response).optString("variant", "");
                                preloads.bookmarkVariant = variant == null ? "" : variant;
                                if ("null".equals(preloads.bookmarkVariant)) {
                                    preloads.bookmarkVariant = "";
                                }
                                if (preloads.bookmarkVariant.isEmpty()) {
                                    preloads.bookmarkVariant = "control";
                                }
                            } else {
                                preloads.bookmarkVariant = "control";
                            }
                            event.annotate("variant", preloads.bookmarkVariant);
                            event.end((short) 2);
                        }
                    } catch (Exception e) {
                        preloads.bookmarkVariant = "";
                        event.annotate("error", e.getMessage() != null ? e.getMessage() : e.toString());
                        event.end((short) 3);
                    }
                }
            }
            String bookmarkVariant = preloads.bookmarkVariant != null ? preloads.bookmarkVariant : "";
            // The variant message goes out when either the preload or the bookmark variant is
            // non-empty; an empty one is still sent, as "".
            if (!preloadVariant.isEmpty() || !bookmarkVariant.isEmpty()) {
                MessageDispatcher.send(VariantMessages.create((byte) 0, Constants.VARIANT, "", "", "", "", preloadVariant,
                        bookmarkVariant, 2, -1L, false), "variantUpdate");
            }
            if (preloads.reelsVariant == null) {
                Context context = AppContextProvider.getContext();
                if (!ExperimentConfig.getInstance().getBoolean(4611716526117093376L, false)) {
                    preloads.reelsVariant = "";
                } else {
                    PerformanceLogger performanceLogger = LoggingController.qpl();
                    QplEvent event;
                    if (performanceLogger != null) {
                        event = new QplEvent(performanceLogger, null, 315295178);
                    } else {
                        event = new QplEvent();
                    }
                    try {
                        event.annotate("experiment", "reels");
                        PreloadsClient client = new PreloadsClient(context);
                        if (!client.capabilities.supports(34)) {
                            preloads.reelsVariant = "";
                            event.annotate("is_supported", "false");
                            event.end((short) 3);
                        } else {
                            event.annotate("is_supported", "true");
                            String response = client.query(new PreloadsQuery(Constants.REELS, true));
                            event.annotate("raw_response_null", response != null ? "false" : "true");
                            if (response != null) {
                                // Only a true "enabled" field turns reels on, stored as "1";
                                // false, a missing field or a null response store "".
                                preloads.reelsVariant = new JSONObject(response).optBoolean("enabled", false) ? "1" : "";
                            } else {
                                preloads.reelsVariant = "";
                            }
                            event.annotate("variant", preloads.reelsVariant.isEmpty() ? "" : "1");
                            event.end((short) 2);
                        }
                    } catch (Exception e) {
                        preloads.reelsVariant = "";
                        LiteLog.info("PreloadsSdk", "[ZeroPreloads][Reels] Query failed: %s", new Object[]{e.getMessage(), e});
                        event.annotate("error", e.getMessage() != null ? e.getMessage() : e.toString());
                        event.end((short) 3);
                    }
                }
            }
            String reelsVariant = preloads.reelsVariant != null ? preloads.reelsVariant : "";
            if (!reelsVariant.isEmpty()) {
                // The fields written here form the message in this fixed order; only the last
                // string varies, carrying the reels variant "1".
                LiteMessage message = new LiteMessage(VariantMessages.TYPE);
                message.writeInt(2);
                message.writeString("UNKNOWN");
                message.writeString("");
                message.writeByte((byte) 0);
                message.writeString("");
                message.writeLong(-1L);
                message.writeString("");
                message.writeByte((byte) 0);
                message.writeString("");
                message.writeString("");
                message.writeString("");
                message.writeString(reelsVariant);
                MessageDispatcher.send(message, "reelsVariantUpdate");
            }
            // The upload task is scheduled even when no variant message was sent.
            AppLifecycleTasks.INSTANCE.schedule(new PreloadsUploadTask(preloads));
        }
    }

    public static void _lambda$registerVideoErrorCallback$2(VideoErrorReporter reporter, Throwable th, String str, String str2,
            String str3, Map map) {
        // Each video service error is reported through the given reporter with the same message
        // and code 614.
        reporter.report("Error in HeroService", th, (short) 614);
    }

    /**
     * Adds a custom marker around a module install when markers are sampled in and the experiment
     * flag is on; for a module named video and start false the marker is module_video_install_end.
     */
    public static void logModuleLoadIfNeeded(LiteModule module, boolean markersEnabled, boolean start) {
        if (markersEnabled && ExperimentConfig.getInstance().getBoolean(4611698856353136640L, false)) {
            TimeSpentTracker.getInstance().markCustom(new StringBuilder().append("module_")
                    .append(module.getDescriptor().name).append("_install_").append(start ? "start" : "end").toString());
        }
    }

    /**
     * Builds one error message naming each detection source that has a recorded result, as "
     * SOURCE: result (action: action)" after the fixed prefix, and reports it under code 1260, the
     * same code used when detection itself throws.
     */
    public static void logWrongBackgroundDetectionResultError() {
        DetectionHistory history = DetectionHistory.getInstance();
        StringBuilder stringBuilder = new StringBuilder("Wrong background detection result.");
        for (DetectionSource source : DetectionSource.values()) {
            DetectionResult result = history.getResult(source);
            if (result != null) {
                stringBuilder.append(" ").append(source.name()).append(": ").append(result.result).append(" (action: ")
                        .append(result.action).append(")");
            }
        }
        ErrorReporter2.INSTANCE.report(null, new IllegalStateException(stringBuilder.toString()), (short) 1260);
    }

    /**
     * Only starts the uptime reporter, and only when the experiment flag is off.
     */
    public static void maybeLogPrefillHoneyClientEvent() {
        if (!ExperimentConfig.getInstance().getBoolean(4611700525753171968L, false)) {
            initUptimeReporter();
        }
    }

    /**
     * Posts MlockTask to the main looper to run after 5,000 ms; this method does not check the
     * start type itself.
     */
    public static void mlockCodeFilesIfBackgroundStart() {
        new Handler(Looper.getMainLooper()).postDelayed(new MlockTask(), 5000L);
    }

    /**
     * Runs the main-process startup sequence. It fixes the startup time and resets the
     * TimeSpentTracker session, wires LitePrefs, and calls initGlobalLiteDeps. It then records
     * markers for earlier startup phases, arranges the application-created callback, runs the
     * login warmups, sets up error reporting and Fury tracing once each, and configures native
     * library loading. onMainProcessCreate runs in the middle, between the MAIN_PROCESS_CREATE
     * markers, followed by flag-gated warmups and listeners, and the last marker closes the span
     * opened by CLIENT_APPLICATION_ON_CREATE_START.
     */
    private void onCreateImpl() {
        // The startup time is set first, since the session start values below are computed from
        // it.
        StartupClock.sStartupTimeNanos = getStartupTime(EarlyStartupEventsInfoInterface.getOrMarkStartupTime());
        StartupTimestamp createStart = StartupClock.toTimestamp(System.nanoTime(), false);
        TimeSpentTracker tracker = TimeSpentTracker.getInstance();
        PerfStats perfStats = EarlyStartupInfo.perfStats;
        Map sessionExtras;
        if (perfStats != null) {
            sessionExtras = new HashMap<>();
            sessionExtras.put("perfstats", perfStats);
        } else {
            sessionExtras = null;
        }
        // Both millisecond values in the new session come from the same start time; a start of
        // 2,500,000,000 ns gives 2,500 for each.
        Integer startType = Constants.NONE;
        TimeUnit unit = TimeUnit.NANOSECONDS;
        long startMillis = unit.toMillis(StartupClock.sStartupTimeNanos);
        StartupTimestamp sessionStart = new StartupTimestamp();
        sessionStart.offset = 0L;
        sessionStart.millis = startMillis;
        long sessionStartMillis = unit.toMillis(StartupClock.sStartupTimeNanos);
        tracker.sampled = false;
        tracker.session = new TrackerSession(sessionStart, startType, sessionExtras, sessionStartMillis);
        tracker.startupFlags.active = false;
        tracker.startType = startType;
        // firstStartType is filled only once, so it keeps the start type of the first session in
        // this process.
        if (tracker.firstStartType == null) {
            tracker.firstStartType = startType;
        }
        tracker.listener = new TrackerListener();
        String packageName = this.mApplicationContext.getPackageName();
        // LitePrefs gets its instance, package name and backend before initGlobalLiteDeps, which
        // reads the lazy-init preference through it.
        LitePrefs prefs = new LitePrefs();
        PrefsBackend backend = PrefsBackend.INSTANCE;
        LitePrefs.sInstance = prefs;
        LitePrefs.sPackageName = packageName;
        LitePrefs.sBackend = backend;
        StartupTimestamp initStart = StartupClock.toTimestamp(System.nanoTime(), false);
        InitTimingLogger timingLogger = new InitTimingLogger(initStart.millis);
        InitDependencies initDependencies = new InitDependencies(0);
        initGlobalLiteDeps(initDependencies, this.mApplicationContext, timingLogger);
        // Config 4413 installs a module install listener bound to this instance, and config 4415
        // turns on verbose module install logging.
        if (ConfigProvider.getBoolean(4413, false)) {
            ModuleInstallConfig.installer = new ModuleInstallListener(this);
        }
        if (ConfigProvider.getBoolean(4415, false)) {
            ModuleInstallConfig.verbose = true;
        }
        // LITE_INIT_START is back-dated to the time taken before initGlobalLiteDeps and
        // LITE_INIT_END is marked now, so the pair spans that call.
        TimeSpentTracker.getInstance().markAt(null, initStart, ProfiloMarker.LITE_INIT_START, null);
        TimeSpentTracker.getInstance().markNow(ProfiloMarker.LITE_INIT_END);
        long initEndMillis = StartupClock.toTimestamp(System.nanoTime(), false).millis;
        HashMap timings;
        // The pending timings are copied and cleared under the logger's lock, so marks made
        // afterwards go into the emptied map and are not part of this report.
        synchronized (timingLogger.lock) {
            Map pendingTimings = timingLogger.timings;
            timings = new HashMap<>(pendingTimings);
            pendingTimings.clear();
        }
        AppLifecycleTasks lifecycleTasks = AppLifecycleTasks.INSTANCE;
        // The report is scheduled rather than sent here, carrying the copied timings and the end
        // time.
        lifecycleTasks.schedule(new InitTimingReporter(timingLogger, timings, initEndMillis));
        TimeInterval secondaryDex = EarlyStartupInfo.secondaryDex;
        if (secondaryDex != null) {
            Number secondaryDexStart = secondaryDex.start;
            if (secondaryDexStart != null) {
                TimeSpentTracker.getInstance().markAt(null, StartupClock.toTimestamp(secondaryDexStart.longValue(), true),
                        ProfiloMarker.PRE_SECONDARY_DEX_MARKER, null);
            }
        }
        // The secondary dex load markers are both written at timestamp 0, with
        // secondary_dex_unpacked false in the end marker's extras.
        Map secondaryDexExtras = new HashMap<>();
        secondaryDexExtras.put("secondary_dex_unpacked", false);
        TimeSpentTracker.markCustomAt(TimeSpentTracker.getInstance(), null, StartupClock.toTimestamp(0L, true),
                "secondary_dex_load_start", null);
        TimeSpentTracker.markCustomAt(TimeSpentTracker.getInstance(), null, StartupClock.toTimestamp(0L, true),
                "secondary_dex_load_end", secondaryDexExtras);
        TimeSpentTracker.getInstance().markAt(null, createStart, ProfiloMarker.CLIENT_APPLICATION_ON_CREATE_START, null);
        Number preVerifyTime = LeanClientApplication.sLeanClientApplicationPreVerifyTime;
        Number postVerifyTime = LeanClientApplication.sLeanClientApplicationPostVerifyTime;
        // Both verify times must be recorded, or neither marker is written, so the pair stays
        // balanced.
        if (preVerifyTime != null && postVerifyTime != null) {
            TimeSpentTracker.getInstance().markAt(null, StartupClock.toTimestamp(preVerifyTime.longValue(), true),
                    ProfiloMarker.CLIENT_APPLICATION_VERIFY_TIME_START, null);
            TimeSpentTracker.getInstance().markAt(null, StartupClock.toTimestamp(postVerifyTime.longValue(), true),
                    ProfiloMarker.CLIENT_APPLICATION_VERIFY_TIME_END, null);
        }
        // Each early phase adds start and end markers only for the times it recorded; the early
        // socket task and exception handler phases add a start marker only.
        TimeInterval interval = EarlyStartupInfo.errorReporter;
        logOptionalMarker(ProfiloMarker.INIT_ERROR_REPORTER_START, interval == null ? null : interval.start);
        interval = EarlyStartupInfo.errorReporter;
        logOptionalMarker(ProfiloMarker.INIT_ERROR_REPORTER_END, interval == null ? null : interval.end);
        interval = EarlyStartupInfo.soLoader;
        logOptionalMarker(ProfiloMarker.FB_SO_LOADER_INIT_START, interval == null ? null : interval.start);
        interval = EarlyStartupInfo.soLoader;
        logOptionalMarker(ProfiloMarker.FB_SO_LOADER_INIT_END, interval == null ? null : interval.end);
        interval = EarlyStartupInfo.foregroundDetection;
        logOptionalMarker(ProfiloMarker.FOREGROUND_DETECTION_START, interval == null ? null : interval.start);
        interval = EarlyStartupInfo.foregroundDetection;
        logOptionalMarker(ProfiloMarker.FOREGROUND_DETECTION_END, interval == null ? null : interval.end);
        interval = EarlyStartupInfo.earlySocketTask;
        logOptionalMarker(ProfiloMarker.EARLY_SOCKET_TASK_START, interval == null ? null : interval.start);
        interval = EarlyStartupInfo.snapPerfStats;
        logOptionalMarker(ProfiloMarker.SNAP_PERF_STATS_START, interval == null ? null : interval.start);
        interval = EarlyStartupInfo.snapPerfStats;
        logOptionalMarker(ProfiloMarker.SNAP_PERF_STATS_END, interval == null ? null : interval.end);
        interval = EarlyStartupInfo.classVerification;
        logOptionalMarker(ProfiloMarker.DISABLE_CLASS_VERIFICATION_START, interval == null ? null : interval.start);
        interval = EarlyStartupInfo.classVerification;
        logOptionalMarker(ProfiloMarker.DISABLE_CLASS_VERIFICATION_END, interval == null ? null : interval.end);
        interval = EarlyStartupInfo.earlyExceptionHandler;
        logOptionalMarker(ProfiloMarker.ENABLE_EARLY_EXCEPTION_HANDLER_TIME, interval == null ? null : interval.start);
        long attachBaseContextTime = StartupTimes.attachBaseContextNanos;
        // Only a non-negative attach time is marked.
        if (attachBaseContextTime >= 0L) {
            TimeSpentTracker.getInstance().markAt(null, StartupClock.toTimestamp(attachBaseContextTime, true),
                    ProfiloMarker.ATTACH_BASE_CONTEXT_START, null);
        }
        StartupInitializer.markApplicationCreated(true);
        ApplicationCreatedRunnable applicationCreated = new ApplicationCreatedRunnable(this);
        // Run right away if background detection already finished, otherwise defer to it.
        if (StartupInitializer.sState.detected) {
            applicationCreated.run();
        } else {
            StartupInitializer.sPendingRunnable.set(applicationCreated);
        }
        // An empty query string from the experiment skips the prefetch; otherwise the lazy
        // prefetcher is fetched and cast to its implementation.
        String prefetchQuery = ExperimentConfig.getInstance().getString(4611710863740043264L, "");
        if (!prefetchQuery.isEmpty()) {
            ((QueryPrefetcherImpl) (QueryPrefetcher) LoggingController.sQueryPrefetcher.get()).prefetch(prefetchQuery, true);
        }
        registerMainEntryPointForegroundListener();
        triggerActivityCreatedIfNeeded();
        handleEarlyLoginMessageDeps(this.mApplicationContext);
        Application application = this.mApplicationContext;
        // Error reporting is set up at most once per process; the flag is set before the work, so
        // a failure inside still counts as done.
        if (!ErrorReportingInit.initialized) {
            ErrorReportingInit.initialized = true;
            try {
                // Loading the AsyncTask class here, with any error ignored, makes the class
                // initialize early on this thread.
                Class.forName("android.os.AsyncTask");
            } catch (Throwable e) {
            }
            try {
                try {
                    // Only checks that an app config is set; a missing one is logged and init
                    // carries on.
                    QuickActionHandler.getConfig();
                } catch (IllegalStateException e) {
                    LiteLog.error("ErrorReportingUtils", "Exception while getting AppId. Using hardcoded values.", e);
                }
                Long errorReportingInitTime = StartupTimes.errorReportingInitTime;
                // The first recorded init time is reused; only when none exists is the current
                // uptime stored and used.
                if (errorReportingInitTime == null) {
                    errorReportingInitTime = SystemClock.uptimeMillis();
                    StartupTimes.errorReportingInitTime = errorReportingInitTime;
                }
                Lacrima.init(application, new LacrimaDefaults(0), errorReportingInitTime.longValue());
                LacrimaController controller = Lacrima.sController;
                if (controller == null) {
                    throw new IllegalStateException("Accessing LacrimaConfigBuilder before Lacrima init");
                }
                Method traceMethod = TraceSupport.isTagEnabledMethod;
                // The trace section is closed in finally, so the trace stays balanced even if
                // building the config throws.
                Trace.beginSection("Config.createUserChangeConfig");
                LacrimaConfigBuilder configBuilder;
                try {
                    configBuilder = new LacrimaConfigBuilder(LacrimaConfigType.USER_CHANGE);
                    configBuilder.userChangeCallback = new LacrimaCallback(1);
                    configBuilder.priority = Constants.VERY_LOW;
                } finally {
                    Trace.endSection();
                }
                LacrimaCallback extraCallback = new LacrimaCallback(2);
                configBuilder.extras.callbacks.add(extraCallback);
                controller.addConfig(configBuilder.build());
                LacrimaController configuredController = Lacrima.sController;
                if (configuredController == null) {
                    throw new IllegalStateException("Accessing LacrimaConfigBuilder before Lacrima init");
                }
                configuredController.userIdSupplier = new LacrimaFieldSupplier(1);
                configuredController.sessionIdSupplier = new LacrimaFieldSupplier(0);
                // With config 4420 on, Lacrima is initialized and configured but not started.
                if (!ConfigProvider.getBoolean(4420, false)) {
                    Lacrima.start();
                }
                BackgroundExecutors.DEFAULT.execute(new LacrimaPostInitTask(application));
                LiteLog.info("ErrorReportingUtils", "Lacrima init done in ErrorReportingUtils for: %s",
                        ProcessNames.getProcessName(application));
            } catch (Exception e) {
                LiteLog.error("ErrorReportingUtils", "Failed ErrorReporting init", e);
                FallbackErrorReporter.init(application);
                FallbackErrorReporter.report(application, e, "Failed ErrorReporting init");
            }
            // This scheduling and the HealthMonitor step run whether or not Lacrima init
            // succeeded.
            StartupTaskQueue.schedule(new StartupTask(0), -100);
            // When error reporting state was never initialized, HealthMonitor is created if
            // missing and marked inactive.
            if (!ErrorReportingState.initialized) {
                if (HealthMonitor.sInstance == null) {
                    HealthMonitor.init(application, null, null, null, null);
                }
                HealthMonitor.sInstance.active = false;
            }
        }
        Object furyLock = FuryLock.LOCK;
        ForegroundFuryListener furyListener = new ForegroundFuryListener(0);
        Set foregroundListeners = AppStateFlags.sListeners;
        // The Fury foreground listener joins the same listener set that later may also receive the
        // startup trace and prefetch listeners.
        foregroundListeners.add(furyListener);
        LoggingController.threadUtil();
        // compareAndSet lets Fury setup run once per process even if reached from several threads;
        // the inner flag does the same for the configuration step.
        if (FuryInit.started.compareAndSet(false, true)) {
            if (FuryConfigInit.configured.compareAndSet(false, true)) {
                LoggingController.processInfo();
                ProcessNames.getProcessName(AppContextProvider.getContext());
                LoggingController.threadUtil();
                int limitA = ConfigProvider.getInt(801, 10);
                int limitB = ConfigProvider.getInt(802, 10);
                int limitC = ConfigProvider.getInt(803, 10);
                int limitD = ConfigProvider.getInt(885, 60);
                int limitE = ConfigProvider.getInt(4501, 0);
                FuryClassInit furyClassInit = FuryClassInit.$redex_init_class;
                FurySettings.limits = new FuryLimits(limitA, limitB, limitC, limitD, limitE);
                FuryConfig.tracer = new FuryTracer();
                // The trace, thread and logger listeners receive both events and spans, while the
                // default listener receives events only and becomes the span default unless config
                // 1610 is on.
                FurySpanListener[] spanListeners = new FurySpanListener[3];
                FuryEventListener[] eventListeners = new FuryEventListener[4];
                ThreadUtilImpl threadUtil = (ThreadUtilImpl) LoggingController.threadUtil();
                FuryLogger furyLogger = new FuryLogger(0);
                FuryTraceListener traceListener = new FuryTraceListener();
                LoggingController.tracer().registerListener(traceListener);
                FuryThreadReporter threadReporter = new FuryThreadReporter(threadUtil);
                FuryThreadListener threadListener = new FuryThreadListener(threadReporter);
                FuryDefaultListener defaultListener = FuryDefaultListener.INSTANCE;
                eventListeners[0] = defaultListener;
                eventListeners[1] = traceListener;
                eventListeners[2] = threadListener;
                eventListeners[3] = furyLogger;
                spanListeners[0] = traceListener;
                spanListeners[1] = threadListener;
                spanListeners[2] = furyLogger;
                FuryEvents.dispatcher = new FuryEventDispatcher(eventListeners);
                FurySpans.dispatcher = new FurySpanDispatcher(spanListeners);
                FurySpans.defaultListener = ConfigProvider.getBoolean(1610, false) ? null : defaultListener;
                FuryContext.provider = new FuryContextProvider();
                if (!ExperimentConfig.getInstance().getBoolean(4611698856353595392L, false)) {
                    LoggingController.deviceUtil().info.warmUp();
                }
            }
            // NativeFury needs the thread util; without one this throws before NativeFury is
            // created.
            if (LoggingController.threadUtil() == null) {
                throw new IllegalStateException("Cannot use NativeFury without NativeFuryUtils.");
            }
            ThreadUtil nativeFuryThreadUtil = LoggingController.threadUtil();
            FuryConfig.nativeFury = new NativeFury(nativeFuryThreadUtil);
        }
        // Media warmup runs only after refresh reports it enabled and only for a process not in
        // the background, on the AudioTaskRunner executor.
        if (ExperimentConfig.getInstance().getBoolean(4611714957648658432L, false)) {
            MediaWarmup mediaWarmup = MediaWarmupHolder.INSTANCE;
            mediaWarmup.refresh();
            if (mediaWarmup.enabled) {
                LoggingController.processInfo();
                if (!ProcessImportance.isInBackground(AppContextProvider.getContext())) {
                    LoggingController.threadUtil();
                    AudioTaskRunner.EXECUTOR.post(new MediaWarmupTask(mediaWarmup));
                }
            }
        }
        // Eager loading wins: if either config 1897 or 1934 is on, libraries load eagerly and,
        // unless config 4231 is off, HeroPlayer is forced into the main process. Only when both
        // are off can configs 1896 or 1933 mark heroplayer for lazy loading.
        if (!ConfigProvider.getBoolean(1897, false) && !ConfigProvider.getBoolean(1934, false)) {
            if (ConfigProvider.getBoolean(1896, false) || ConfigProvider.getBoolean(1933, false)) {
                NativeLibraryConfig libraryConfig = NativeLibraryConfig.getInstance(AppContextProvider.getContext());
                libraryConfig.lazyLoading = true;
                libraryConfig.lazyLibraries.add("heroplayer");
            }
        } else {
            NativeLibraryConfig libraryConfig = NativeLibraryConfig.getInstance(AppContextProvider.getContext());
            if (ConfigProvider.getBoolean(4231, true)) {
                HeroPlayerSettings.forceMainProcess = true;
            }
            libraryConfig.eagerLoading = true;
        }
        IdleExecutor idleExecutor = IdleExecutor.INSTANCE;
        // Class usage logging is scheduled on the idle executor; installing the logger a second
        // time only logs a warning and carries on.
        idleExecutor.execute(new ClassUsageTask());
        ClassUsageLogger.reporter = ErrorReporter2.INSTANCE;
        if (ClassUsageLogger.installed) {
            LiteLog.warn("ClassUsageInfoUploadWorker", "Tried to install MDCD class logger twice");
        }
        ClassUsageLogger.installed = true;
        // Introspection is scheduled only when AppIntrospection is enabled.
        if (AppIntrospection.enabled) {
            lifecycleTasks.schedule(new IntrospectionTask());
        }
        TimeSpentTracker.getInstance().markNow(ProfiloMarker.MAIN_PROCESS_CREATE_START);
        // onMainProcessCreate runs between these two markers, so their gap is its duration.
        onMainProcessCreate(initDependencies);
        TimeSpentTracker.getInstance().markNow(ProfiloMarker.MAIN_PROCESS_CREATE_END);
        registerVideoErrorCallback();
        if (ExperimentConfig.getInstance().getBoolean(4611707952557457408L, false)) {
            StoragePrefetcher.INSTANCE.start();
        }
        // These two browser activities are mapped to the inappbrowser module for the fallback
        // loader.
        Map activityModules = AppModuleFallbackLoader.ACTIVITY_MODULES;
        activityModules.put("com.facebook.lite.inappbrowser.activity.FBLiteBrowserLiteInMainProcessActivity", "inappbrowser");
        activityModules.put("com.facebook.lite.inappbrowser.activity.FBLiteBrowserLiteActivity", "inappbrowser");
        // Class preloading through ClassPreloader runs when its app preference key is enabled,
        // apart from the experiment-driven path below.
        if (ClassPreloader.isEnabled(this.mApplicationContext, "pref_key_class_preloading_app")) {
            ClassPreloader.preload(this.mApplicationContext, true, true);
        }
        Application preloadContext = this.mApplicationContext;
        // With the first experiment on, class preloading either runs on the idle executor or, when
        // the second flag is off, right here on the calling thread.
        if (ExperimentConfig.getInstance().getBoolean(4611700551792066560L, false)) {
            if (ExperimentConfig.getInstance().getBoolean(4611700551792197632L, false)) {
                idleExecutor.execute(new ClassPreloadTask(preloadContext));
            } else {
                ClassPreloadRunner.run(preloadContext);
            }
        }
        // Thread health instrumentation is on by default; config 4387 turns it off.
        if (!ConfigProvider.getBoolean(4387, false)) {
            initThreadHealthInstrumentation();
        }
        if (ExperimentConfig.getInstance().getBoolean(4611710955544510464L, false)) {
            // The startup trace listener joins the foreground listeners and also starts at once if
            // the app is already in the foreground.
            StartupTraceListener traceListener = new StartupTraceListener();
            foregroundListeners.add(traceListener.listener);
            if (AppStateFlags.isForeground.get()) {
                traceListener.start();
            }
            StartupTraceListener.sInstance = traceListener;
        }
        if (ExperimentConfig.getInstance().getBoolean(4611710863740633088L, false)) {
            String prefetchKeys = ExperimentConfig.getInstance().getString(4611710863740698624L, "");
            if (!prefetchKeys.isEmpty()) {
                // Prefetch keys are a comma-separated list, and the limit is read as a long and
                // narrowed to int.
                int prefetchLimit = (int) ExperimentConfig.getInstance().getLong(4611710863740764160L, 0L);
                List keys = Arrays.asList(prefetchKeys.split(","));
                foregroundListeners.add(new ForegroundPrefetchListener(keys, prefetchLimit));
            }
        }
        if (ConfigProvider.getBoolean(4455, false)) {
            mlockCodeFilesIfBackgroundStart();
        }
        // A negative threshold, including the default -1, leaves trimming off. With a threshold of
        // 40, levels 40, 60 and 80 call MemoryTrimmer.trim(false), while 5, 10, 15 and 20 do not.
        int trimLevelThreshold = ConfigProvider.getInt(4457, -1);
        if (trimLevelThreshold >= 0) {
            TrimMemoryListeners trimMemoryListeners;
            synchronized (TrimMemoryListeners.class) {
                trimMemoryListeners = TrimMemoryListeners.sInstance;
            }
            trimMemoryListeners.register(level -> {
                if (level >= trimLevelThreshold) {
                    MemoryTrimmer.trim(false);
                }
            });
        }
        TimeSpentTracker.getInstance().markNow(ProfiloMarker.CLIENT_APPLICATION_ON_CREATE_END);
    }

    /**
     * Finishes main-process startup once the core services exist. It blocks until the app
     * component manager task is done, sets logging config and creates the delayed background
     * detector. It then builds the ModularityManager, loads startup modules and schedules
     * background module work inside trace sections. After that it loads Profilo and MnsHttp as
     * flagged, installs the Snaptu injector, starts the early connection and runs the
     * AppController creation block that sets up notifications, first-run state, listeners and
     * activity hooks, ending with flag-gated markers and Unity preloading.
     */
    private void onMainProcessCreate(InitDependencies initDependencies) {
        waitForAppComponentManager();
        LogPolicy logPolicy = LogPolicy.MUST_HAVE;
        LoggingConfig loggingConfig = new LoggingConfig();
        loggingConfig.listener = null;
        loggingConfig.filter = null;
        loggingConfig.sink = null;
        Context context = AppContextProvider.getContext();
        // Prefill logging is enabled by config 274; it runs inline only when both deferral flags
        // are off, and otherwise it is scheduled on AppLifecycleTasks.
        if (ConfigProvider.getBoolean(274, false)) {
            PrefillLoggingTask prefillTask = new PrefillLoggingTask(context, logPolicy, loggingConfig);
            if (!ExperimentConfig.getInstance().getBoolean(4611697775095316480L, false) && !ConfigProvider.getBoolean(3691, false)) {
                prefillTask.run();
            } else {
                AppLifecycleTasks.INSTANCE.schedule(prefillTask);
            }
        }
        initDependencies.loggingConfig = loggingConfig;
        maybeLogPrefillHoneyClientEvent();
        TimeSpentTracker.getInstance().markNow(ProfiloMarker.BG_DETECTOR_INIT_START);
        Application detectorContext = this.mApplicationContext;
        // The detector is created once under its lock and reused afterwards.
        synchronized (DelayedBackgroundDetector.lock) {
            if (DelayedBackgroundDetector.instance == null) {
                DelayedBackgroundDetector.instance = new DelayedBackgroundDetector(detectorContext);
            }
        }
        // The start type is read once here and later decides how the early connection begins.
        boolean foregroundStart = !StartupInitializer.isBackgroundStart();
        TimeSpentTracker.getInstance().markNow(ProfiloMarker.BG_DETECTOR_INIT_END);
        ProfiloState profiloModularState = getProfiloModularState();
        ProfiloProvider.sState = profiloModularState;
        MarkerSampler markerSampler = MarkerSampler.getInstance();
        ProfiloMarker modularityInitStart = ProfiloMarker.MODULARITY_INIT_START;
        // Module load markers are emitted only when the MODULARITY_INIT_START marker is sampled
        // in.
        boolean markersEnabled = markerSampler.isEnabled(modularityInitStart);
        if (ExperimentConfig.getInstance().getBoolean(4611706856268169216L, false)) {
            int priority = (int) ExperimentConfig.getInstance().getLong(4611706856268234752L, 10L);
            LoggingController.threadUtil();
            new PriorityExecutor(ThreadUtil.DEFAULT_CONFIG, priority).post(new UnityWarmupTask(0));
        }
        // When Fizz loading is non-blocking it is left out of the startup providers and loaded
        // later by scheduleNonBlockingFizzLoad.
        boolean nonBlockingFizz = ConfigProvider.getBoolean(4063, false);
        boolean keepProviderOrder = ExperimentConfig.getInstance().getBoolean(4611698856363229184L, false);
        List liteModuleProviders = getLiteModuleProviders(!nonBlockingFizz);
        // The experiment keeps list order with a LinkedHashSet, while a HashSet drops it; either
        // way a provider listed twice appears once.
        Set providers = Collections.unmodifiableSet(keepProviderOrder ? new LinkedHashSet<>(liteModuleProviders)
                : new HashSet<>(liteModuleProviders));
        if (markersEnabled) {
            TimeSpentTracker.getInstance().mark(null, modularityInitStart);
        }
        Application modularityContext = this.mApplicationContext;
        ScheduledExecutorService scheduledExecutorService = SchedulerHolder.EXECUTOR;
        Method traceMethod = TraceSupport.isTagEnabledMethod;
        AppLifecycleTasks lifecycleTasks;
        // Each beginSection is matched by endSection in a finally, so the trace stack stays
        // balanced when any step throws.
        Trace.beginSection("Modularity.onAppInit");
        try {
            Trace.beginSection("Modularity.getLiteDownloaderType");
            Integer downloaderType;
            try {
                // Downloader type is VERY_LOW unless the system downloader is selected or the
                // experiment flag is on, in which case it is LOW.
                downloaderType = !DownloaderSelector.useSystemDownloader(modularityContext)
                        && !ExperimentConfig.getInstance().getBoolean(4611697912534204416L, false)
                        ? Constants.VERY_LOW : Constants.LOW;
            } finally {
                Trace.endSection();
            }
            Trace.beginSection("Modularity.createModularityManager");
            ModularityManager modularityManager;
            try {
                modularityManager = new ModularityManager(downloaderType, providers, scheduledExecutorService);
                // Stored in FeatureGate before the module checks that follow, which read it
                // through sManager and isModuleAvailable.
                FeatureGate.sManager = modularityManager;
            } finally {
                Trace.endSection();
            }
            Trace.beginSection("Modularity.loadInstalledModules");
            try {
                try {
                    if (markersEnabled) {
                        TimeSpentTracker.getInstance().mark(null, ProfiloMarker.MODULARITY_INSTALLED_MODULES_START);
                    }
                    Trace.beginSection("Modularity.managerInstance.loadInstalledModules");
                    try {
                        ModuleLoadState loadState = modularityManager.getModuleLoadState();
                        Map modules = modularityManager.modules;
                        // Both the load state and the loader stay locked while startup modules
                        // load, so no other thread holding these locks runs during the loop.
                        synchronized (loadState) {
                            if (!modules.isEmpty()) {
                                ModuleLoader moduleLoader = loadState.loader;
                                synchronized (moduleLoader) {
                                    for (Map.Entry entry : (Set<Map.Entry>) modules.entrySet()) {
                                        LiteModule module = (LiteModule) entry.getValue();
                                        // Only modules whose Voltron module is flagged for startup
                                        // are loaded here.
                                        if (module.getVoltronModule() != null && module.getVoltronModule().isLoadedOnStartup()) {
                                            String key = (String) entry.getKey();
                                            Trace.beginSection(new StringBuilder()
                                                    .append("LiteVoltronModuleManager.loadModule: ").append(key).toString());
                                            try {
                                                logModuleLoadIfNeeded(module, markersEnabled, true);
                                                moduleLoader.loadModule(key);
                                                logModuleLoadIfNeeded(module, markersEnabled, false);
                                                VoltronModule voltronModule = module.getVoltronModule();
                                                // True when typeTag is 3; for that module type, with
                                                // the experiment on, MnsHttp init is posted to a
                                                // priority-10 executor.
                                                if (3 - voltronModule.typeTag == 0
                                                        && ExperimentConfig.getInstance().getBoolean(4611713429446656000L, false)) {
                                                    LoggingController.threadUtil();
                                                    Executor2 executor = new PriorityExecutor(ThreadUtil.DEFAULT_CONFIG, 10);
                                                    boolean tracingEnabled = MnshttpProvider.reflectionTracingEnabled;
                                                    executor.post(new MnsHttpInitTask(voltronModule));
                                                }
                                            } finally {
                                                Trace.endSection();
                                            }
                                        }
                                    }
                                }
                                // A second pass logs message 206 once per installed module key;
                                // putIfAbsent returns null only the first time, so a key already
                                // logged is skipped.
                                for (Map.Entry entry : (Set<Map.Entry>) modules.entrySet()) {
                                    String key = (String) entry.getKey();
                                    if (((LiteModule) entry.getValue()).getVoltronModule() != null
                                            && ModuleRegistry.getInstance().isInstalled(key)) {
                                        ModularityManager currentManager = FeatureGate.sManager;
                                        // A missing manager is reported and that entry is skipped.
                                        if (currentManager == null) {
                                            FeatureGate.reportMissingManager();
                                            continue;
                                        }
                                        ModuleInstallLogger installLogger = ModuleLoggers.forManager(currentManager.getModuleLoadState());
                                        if (installLogger.loggedModules.putIfAbsent(key, true) == null) {
                                            ModuleEventLogger eventLogger = installLogger.logger;
                                            LiteMessage message = new LiteMessage(206);
                                            message.writeString(key);
                                            eventLogger.log(message);
                                        }
                                    }
                                }
                            }
                        }
                    } finally {
                        Trace.endSection();
                    }
                } finally {
                    if (markersEnabled) {
                        TimeSpentTracker.getInstance().mark(null, ProfiloMarker.MODULARITY_INSTALLED_MODULES_END);
                    }
                    // In finally, so it runs even when loading throws.
                    FallbackModuleProvider.onModulesLoaded(this.mApplicationContext);
                }
            } finally {
                Trace.endSection();
            }
            Trace.beginSection("Modularity.LiteAppModuleFallbackLoader.init");
            try {
                NativeLibraryConfig.getInstance(AppContextProvider.getContext()).fallbackLoader = new AppModuleFallbackLoader();
            } finally {
                Trace.endSection();
            }
            Trace.beginSection("Modularity.scheduleBackgroundInit");
            try {
                ModularityBackgroundInit backgroundInit = new ModularityBackgroundInit(modularityManager);
                try {
                    lifecycleTasks = AppLifecycleTasks.INSTANCE;
                    lifecycleTasks.schedule(backgroundInit);
                } finally {
                    // Called from finally, so post-init work and the initialized flag happen even
                    // if scheduling fails; the second argument is always true here.
                    _lambda$onMainProcessCreate$21$com_facebook_lite_ClientApplication(markersEnabled, true);
                    ModuleLoadState loadState = modularityManager.getModuleLoadState();
                    synchronized (loadState) {
                        loadState.initialized = true;
                    }
                }
            } finally {
                Trace.endSection();
            }
        } finally {
            Trace.endSection();
        }
        if (nonBlockingFizz) {
            scheduleNonBlockingFizzLoad();
        }
        initProfilo(profiloModularState);
        boolean tracingEnabled = MnshttpProvider.reflectionTracingEnabled;
        // Only the first enabled MnsHttp mode applies: load at once, load after the gateway
        // connects, or schedule a preload task.
        if (ExperimentConfig.getInstance().getBoolean(4611697434991984640L, false)) {
            MnshttpProvider.startModuleLoad(LoadMode.LOAD_ONLY);
        } else if (ExperimentConfig.getInstance().getBoolean(4611697434991263744L, false)) {
            LoggingController.gatewayConnectionManager().runWhenConnected(new MnsHttpLoadTask());
        } else if (ExperimentConfig.getInstance().getBoolean(4611697434988904448L, false)) {
            lifecycleTasks.schedule(new MnsHttpPreloadTask());
        }
        // Heap expansion and large heap are enabled only in test runs.
        HeapExpansion.enabled = TestRun.isTestRun();
        LargeHeapConfig.enabled = TestRun.isTestRun();
        TimeSpentTracker.getInstance().mark(null, ProfiloMarker.HEAP_EXPANSION_END);
        SnaptuInjectorImpl snaptuInjector = new SnaptuInjectorImpl();
        // The injector can be installed once; a second install throws AssertionError.
        if (SnaptuInjector.sInstance != null) {
            throw new AssertionError("Injector is already set");
        }
        SnaptuInjector.sInstance = snaptuInjector;
        TimeSpentTracker.getInstance().mark(null, ProfiloMarker.SNAPTU_INJECTOR_END);
        // Uses the start type read before modularity init.
        createConnectionFromOnMainProcessCreate(foregroundStart);
        LoggingController.gatewayConnectionManager().runWhenConnected(new PostConnectTask());
        AppState appState = AppState.INSTANCE;
        Context appContext = AppContextProvider.getContext();
        // The catch closes the trace section and rethrows, adding any close failure as suppressed,
        // so the section is closed on the error path as well as below on the normal path.
        TraceSection section = LoggingController.tracer().beginSection("AppController OnCreate");
        try {
            appState.context = appContext.getApplicationContext() == null ? appContext : appContext.getApplicationContext();
            StartupClock.onEvent(AppLifecycleEvent.ON_APP_CREATE);
            TimeSpentTracker.getInstance().mark(null, ProfiloMarker.APP_CONTROLLER_ON_CREATE_START);
            LoggingController.sStartupStageTracker.setStage(1);
            Context channelContext = appState.context;
            String notificationTag = NotificationChannels.TAG;
            String channelId = ConfigProvider.getString(1283, "other");
            String channelName = ConfigProvider.getString(1300, "Other");
            // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT; the id and name come from
            // configs 1283 and 1300.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, 3);
            NotificationManager notificationManager = (NotificationManager) channelContext.getSystemService("notification");
            if (notificationManager != null) {
                LiteLog.info(NotificationChannels.TAG, "Creating default notification channel, id=%s, name=%s",
                        channel.getId(), channel.getName());
                notificationManager.createNotificationChannel(channel);
            } else {
                LiteLog.warn(NotificationChannels.TAG, "Got null notification manager");
            }
            List firstRunListeners = Collections.singletonList(new FirstRunListener(0));
            // First-run state is computed under the class lock. Stored state 0 moves to 1 only
            // when install and update times are equal, otherwise to 2, and 1 always moves to 2;
            // firstRun is true only on the launch that writes 1. Any other stored value throws.
            synchronized (FirstRunState.class) {
                PackageInfo packageInfo;
                try {
                    PackageManager packageManager = appContext.getPackageManager();
                    Checks.checkNotNull(packageManager);
                    packageInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    throw new RuntimeException(e);
                }
                int firstRunState = LitePrefs.getInt("first_app_run_state", 0);
                boolean firstRun = false;
                int newFirstRunState = 2;
                // 0: not yet run, 1: first run, 2: already ran before.
                if (firstRunState != 2) {
                    if (firstRunState != 0 && firstRunState != 1) {
                        throw new IllegalStateException(new StringBuilder()
                                .append("Invalid value read from FirstRunState ").append(firstRunState).toString());
                    }
                    // Equal install and update times mean the app was never updated, so a fresh
                    // install writes state 1 and resets the installation funnel state.
                    if (firstRunState == 0 && packageInfo.firstInstallTime == packageInfo.lastUpdateTime) {
                        LitePrefs.putInt("log_installation_funnel_state", 0);
                        newFirstRunState = 1;
                    }
                    LitePrefs.putInt("first_app_run_state", newFirstRunState);
                    if (newFirstRunState == 1) {
                        firstRun = true;
                    }
                }
                FirstRunState.firstRun = firstRun;
                FirstRunState.firstRunOnUpgrade = false;
                // The later of install and update time is compared with the last one seen. On a
                // fresh install with both at T and nothing stored (-1), firstRunOnUpgrade becomes
                // true because T equals lastUpdateTime; on the next launch T is not greater than
                // the stored T, so it stays false.
                long lastChange = Math.max(packageInfo.firstInstallTime, packageInfo.lastUpdateTime);
                if (lastChange > LitePrefs.getLong("first_app_start_after_install_or_upgrade_timestamp", -1L)) {
                    FirstRunState.firstRunOnUpgrade = lastChange == packageInfo.lastUpdateTime;
                    LitePrefs.putLong("first_app_start_after_install_or_upgrade_timestamp", lastChange);
                }
                FirstRunState.initialized = true;
                Iterator iterator = firstRunListeners.iterator();
                while (iterator.hasNext()) {
                    FirstRunListener listener = (FirstRunListener) iterator.next();
                    // Unless config 2499 is on, each listener gets a background FirstRunTask on a
                    // first run or the first run after install or upgrade.
                    if (!ConfigProvider.getBoolean(2499, false)) {
                        if (!FirstRunState.isFirstRun()) {
                            if (!FirstRunState.initialized) {
                                throw new IllegalStateException("Checking isFirstRunOnUpgrade before initializing");
                            }
                            if (!FirstRunState.firstRunOnUpgrade) {
                                continue;
                            }
                        }
                        LoggingController.threadUtil();
                        BackgroundTaskRunner.INSTANCE.post(new FirstRunTask(listener));
                    }
                }
            }
            NotificationSetupTask notificationSetupTask = new NotificationSetupTask(appContext);
            // Config 4495 moves notification setup and shortcut setup to the AudioTaskRunner
            // executor; otherwise both run inline on this thread.
            if (ConfigProvider.getBoolean(4495, false)) {
                LoggingController.threadUtil();
                AudioTaskRunner.EXECUTOR.execute(notificationSetupTask);
            } else {
                notificationSetupTask.run();
            }
            int shortcutVersion = ShortcutConfig.VERSION;
            ShortcutSetupTask shortcutSetupTask = new ShortcutSetupTask(appContext);
            if (ConfigProvider.getBoolean(4495, false)) {
                LoggingController.threadUtil();
                AudioTaskRunner.EXECUTOR.execute(shortcutSetupTask);
            } else {
                shortcutSetupTask.run();
            }
            boolean deviceInfoEnabled = DeviceInfo.sEnabled;
            // Mode 3 initializes DeviceInfo eagerly here; mode 1 does so later, once modularity
            // init has finished.
            if (DeviceInfoMode.mode == 3) {
                DeviceInfo.sEagerInit = true;
                DeviceInfo.init(appContext);
            }
            if (ExperimentConfig.getInstance().getBoolean(4611697888380715008L, false)) {
                lifecycleTasks.schedule(new AppControllerWarmupTask(appState));
            }
            if (ExperimentConfig.getInstance().getBoolean(4611706237791305728L, false)) {
                // With the second flag on, image prefetch is enabled only for a process not in the
                // background; with it off, it is always enabled.
                if (ExperimentConfig.getInstance().getBoolean(4611706237791436800L, false)) {
                    LoggingController.processInfo();
                    ImagePrefetch.enabled = !ProcessImportance.isInBackground(AppContextProvider.getContext());
                } else {
                    ImagePrefetch.enabled = true;
                }
            }
            if (ConfigProvider.getBoolean(578, false) && ExperimentConfig.getInstance().getBoolean(4611709851737915392L, false)) {
                NetworkObserver.sInstance = new NetworkObserver();
            }
            lifecycleTasks.schedule(new StartupCleanupTask());
            lifecycleTasks.schedule(new StartupMetricsTask());
            TimeSpentTracker.getInstance().mark(null, ProfiloMarker.APP_CONTROLLER_ON_CREATE_END);
            AppState.logAppStart(appContext, "startup");
            // The first background upload of the stored analytics events; the receiver schedules
            // its own retries.
            BackgroundAnalyticsUploadAlarmReceiver.scheduleAlarm(appContext, 0, 0L);
            // The foreground listener is always added; the background listener is added unless
            // config 3029 is turned off.
            ListenerRegistry listenerRegistry = AppStateListeners.INSTANCE;
            ForegroundListener foregroundListener = appState.foregroundListener;
            AbstractCollection stateListeners = listenerRegistry.listeners;
            stateListeners.add(foregroundListener);
            if (ConfigProvider.getBoolean(3029, true)) {
                stateListeners.add(appState.backgroundListener);
            }
            if (ExperimentConfig.getInstance().getBoolean(4611702119186038784L, false)) {
                lifecycleTasks.schedule(new StorageCleanupTask());
            }
            AtomicBoolean activityTrackingStarted = ActivityTracking.started;
            // Create, resume and pause hooks are always installed; the start, stop and destroy
            // hooks depend on their configs.
            ActivityHooks.createHook = new CreateHook();
            ActivityHooks.resumeHook = new ResumeHook();
            ActivityHooks.pauseHook = new PauseHook();
            if (ConfigProvider.getBoolean(4425, false)) {
                ActivityHooks.startHook = new StartHook();
            }
            if (ConfigProvider.getBoolean(4433, false)) {
                ActivityHooks.stopHook = new StopHook();
            }
            if (ConfigProvider.getBoolean(4258, false)) {
                ActivityHooks.destroyHook = new DestroyHook();
            }
            DelayedBackgroundDetector.getInstance().addListener(new BackgroundListener());
            if (ExperimentConfig.getInstance().getBoolean(4611707805726736384L, false)) {
                BackgroundFetcher.sInstance = new BackgroundFetcher();
                DelayedBackgroundDetector.getInstance().addListener(new BackgroundDetectorListener(0));
            }
            if (ExperimentConfig.getInstance().getBoolean(4611707805726605312L, false)) {
                DelayedBackgroundDetector.getInstance().addListener(new BackgroundDetectorListener(1));
            }
            if (ExperimentConfig.getInstance().getBoolean(4611710863740108800L, false)) {
                ScreenListener screenListener = new ScreenListener();
                AbstractCollection screenListeners = ScreenListeners.LISTENERS;
                synchronized (screenListeners) {
                    screenListeners.add(screenListener);
                }
            }
            // The start task is scheduled before the post-start task, with the scroll listener
            // added between them.
            lifecycleTasks.schedule(new AppControllerStartTask(appState));
            stateListeners.add(new ScrollPerfListener(ScrollPerfMonitor.INSTANCE));
            lifecycleTasks.schedule(new AppControllerPostStartTask(appState));
            // Started with the app: the router that brings a browser task back on a launcher
            // start, the daily device id refresh and the catch-all link alias's state.
            SingleTaskActivityRouter.instance.enabled.set(true);
            this.mApplicationContext.registerActivityLifecycleCallbacks(SingleTaskActivityRouter.instance);
            UniqueDeviceIdBroadcastSender.scheduleDailyUniqueIdRefresh(appContext);
            SilentAppActivity.updateAliasState(appContext);
        } catch (Throwable th) {
            if (section != null) {
                try {
                    section.close();
                } catch (Throwable th2) {
                    SuppressedExceptions.add(th, th2);
                }
            }
            throw th;
        }
        if (section != null) {
            section.close();
        }
        // With config 3428 on, a performance marker records the current values of six experiment
        // parameters, each read with its default, and ends with status 2.
        if (ConfigProvider.getBoolean(3428, false)) {
            QuickPerformanceLoggerImpl performanceLogger = LoggingController.qpl();
            performanceLogger.markerStart(248250369);
            performanceLogger.markerAnnotate(248250369, "param_bool", ExperimentConfig.getInstance().getBoolean(4611697186147794944L, false));
            performanceLogger.markerAnnotate(248250369, "param_long", ExperimentConfig.getInstance().getLong(4611697186147860480L, 43L));
            performanceLogger.markerAnnotate(248250369, "param_double", ExperimentConfig.getInstance().getDouble(4611697186147991552L, 43.17));
            performanceLogger.markerAnnotate(248250369, "param_string", ExperimentConfig.getInstance().getString(4611697186147926016L, "hi!"));
            performanceLogger.markerAnnotate(248250369, "client_side_param_bool",
                    ExperimentConfig.getInstance().getBoolean(4611697382105546752L, true));
            performanceLogger.markerAnnotate(248250369, "client_side_param_long",
                    ExperimentConfig.getInstance().getLong(4611697382105612288L, 123L));
            performanceLogger.markerEnd(248250369, (short) 2);
        }
        if (ExperimentConfig.getInstance().getBoolean(4611706856268824576L, false)) {
            prewarmNonMultiplexedUnityOverDgw();
        }
        PostCreateTask postCreateTask = new PostCreateTask(this);
        LoggingController.threadUtil();
        new PriorityExecutor(ThreadUtil.DEFAULT_CONFIG, 10).post(postCreateTask);
        if (ConfigProvider.getBoolean(4426, false)) {
            scheduleClientSessionInit();
        }
        // Unity preloading has three modes, tried in order: after the gateway connects, as a
        // lifecycle task, or by calling UnityModuleProvider.preload directly.
        if (ExperimentConfig.getInstance().getBoolean(4611706550786981888L, false)) {
            if (ExperimentConfig.getInstance().getBoolean(4611706550787047424L, false)) {
                LoggingController.gatewayConnectionManager().runWhenConnected(new UnityPreconnectTask());
            } else if (ExperimentConfig.getInstance().getBoolean(4611706550787112960L, false)) {
                lifecycleTasks.schedule(new UnityPreloadTask());
            } else {
                UnityModuleProvider.preload();
            }
        }
    }

    /**
     * Re-runs background-start detection for a sampled share of processes, at the config 4424 rate
     * (default 100). If the detector now says the start was not a background one, a
     * WrongDetectionCheck is posted to the main looper after 1,000 ms; a detection failure is
     * reported with code 1260.
     */
    public static void performOnFinalBackgroundDetection() {
        if (Sampling.shouldSample(ConfigProvider.getInt(4424, 100))) {
            try {
                Context context = AppContextProvider.getContext();
                if (!StartupTypes.isBackgroundType(BackgroundStartupDetector.getInstance().detect(context))) {
                    new Handler(Looper.getMainLooper()).postDelayed(new WrongDetectionCheck(), 1000L);
                    return;
                }
            } catch (DetectionException e) {
                ErrorReporter2.INSTANCE.report(null, e, (short) 1260);
            }
        }
    }

    public static void preComputeLoginMessageDependencies() {
        LoggingController.threadUtil();
        // Login message dependencies are computed on the network thread executor, away from the
        // caller.
        NetworkThread.EXECUTOR.post(new LoginDependenciesTask());
    }

    /**
     * Preloads the main activity, or its layout, on a priority-10 executor when either flag is on;
     * a further flag skips it on background starts.
     */
    public static void preloadMainActivityIfNeeded(Application application) {
        boolean preloadActivity = ExperimentConfig.getInstance().getBoolean(4611698856356216832L, false);
        boolean preloadLayout = ExperimentConfig.getInstance().getBoolean(4611698856356151296L, false);
        if (!preloadActivity && !preloadLayout) {
            return;
        }
        if (ExperimentConfig.getInstance().getBoolean(4611698856356872192L, false) && StartupInitializer.isBackgroundStart()) {
            return;
        }
        MainActivityPreloader preloader = new MainActivityPreloader(application, preloadLayout);
        LoggingController.threadUtil();
        new PriorityExecutor(ThreadUtil.DEFAULT_CONFIG, 10).post(preloader);
    }

    public static void prewarmNonMultiplexedUnityOverDgw() {
        // Uses the same priority experiment value as the Unity warmup, defaulting to 10.
        int priority = (int) ExperimentConfig.getInstance().getLong(4611706856268234752L, 10L);
        LoggingController.threadUtil();
        new PriorityExecutor(ThreadUtil.DEFAULT_CONFIG, priority).post(new UnityPrewarmTask());
    }

    public static void registerMainEntryPointForegroundListener() {
        if (ConfigProvider.getBoolean(4436, false)) {
            MainEntryPointListeners.INSTANCE.register(new MainEntryForegroundListener());
        }
    }

    private void registerVideoErrorCallback() {
        // Only with the experiment on does the HeroService error callback get a reporter.
        if (ExperimentConfig.getInstance().getBoolean(4611697888378748928L, false)) {
            VideoErrorReporter reporter = new VideoErrorReporter(this.mApplicationContext);
            HeroErrorCallbacks.INSTANCE.callback = new HeroErrorCallback(reporter);
        }
    }

    public static void scheduleClientSessionInit() {
        AppLifecycleTasks.INSTANCE.schedule(new ClientSessionInitTask(TAG));
    }

    private void scheduleNonBlockingFizzLoad() {
        // Fizz loads in the background only when its state has bit value 4 set; the callback
        // receives this instance.
        if ((FizzModuleProvider.sState.flags & 4) != 0) {
            TimeSpentTracker.getInstance().markNow(ProfiloMarker.NON_BLOCKING_FIZZ_LOAD_START);
            LoadMode loadMode = LoadMode.LOAD_ONLY;
            JobType jobType = JobType.FIZZ;
            FizzLoadCallback callback = new FizzLoadCallback(this, 0);
            LoggingController.threadUtil();
            FeatureGate.loadModules(callback, loadMode, Collections.singleton(jobType), AudioTaskRunner.EXECUTOR);
        }
    }

    /**
     * Dispatches EARLY_ACTIVITY_CREATED before background detection has settled, on API 35 and up
     * with the experiment on. The event fires only when the detector returns startup type 1 and
     * that type is not a background type; any other type or a detection error returns without
     * dispatching.
     */
    public static void triggerActivityCreatedIfNeeded() {
        if (ExperimentConfig.getInstance().getBoolean(4611698856356478976L, false) && Build.VERSION.SDK_INT >= 35
                && StartupInitializer.sState == BackgroundState.UNSET) {
            try {
                Integer startupType = BackgroundStartupDetector.getInstance().detect(AppContextProvider.getApplicationContext());
                if (1 - startupType.intValue() != 0 || StartupTypes.isBackgroundType(startupType)) {
                    return;
                }
            } catch (DetectionException e) {
                LiteLog.warnWithThrowable("BackgroundStartupDetector", "Exception while trying to detect background start", e);
                return;
            }
            AppEventHub.INSTANCE.dispatch(AppEvent.EARLY_ACTIVITY_CREATED);
        }
    }

    /**
     * Blocks the calling thread until the app component manager init task finishes. An interrupt
     * or task failure is reported with code 769 and startup continues, as does a missing task,
     * reported as a NullPointerException. Markers for the task's recorded times follow in every
     * case.
     */
    public static void waitForAppComponentManager() {
        FutureTask initTask = AppComponentManagerLoader.initTask;
        if (initTask != null) {
            try {
                initTask.get();
            } catch (InterruptedException | ExecutionException e) {
                ErrorReporter2.INSTANCE.report(null, e, (short) 769);
            }
        } else {
            ErrorReporter2.INSTANCE.report(null, new NullPointerException(), (short) 769);
        }
        TimeInterval interval = EarlyStartupInfo.appComponentManager;
        logOptionalMarker(ProfiloMarker.APP_COMPONENT_MANAGER_START, interval == null ? null : interval.start);
        interval = EarlyStartupInfo.appComponentManager;
        logOptionalMarker(ProfiloMarker.APP_COMPONENT_MANAGER_END, interval == null ? null : interval.end);
    }

    public static void warmupKeyAttestation() {
        // The key attestation supplier is fetched before isEnabled is checked; the warmup is then
        // posted to the AudioTaskRunner executor only when enabled.
        LoggingController.sKeyAttestation.get();
        if (KeyAttestation.isEnabled()) {
            TimeSpentTracker.getInstance().markNow(ProfiloMarker.WARMUP_ATTESTATION_START);
            LoggingController.threadUtil();
            AudioTaskRunner.EXECUTOR.post(new KeyAttestationWarmupTask());
        }
    }

    public static void warmupUsdid() {
        if (ConfigProvider.getBoolean(4474, false)) {
            LoggingController.threadUtil();
            AudioTaskRunner.EXECUTOR.post(new UsdidWarmupTask());
        }
    }

    public QuickActionHandler createSnaptuAppConfig() {
        return new LiteAppConfig(0);
    }

    /**
     * Runs the login warmups in a fixed order: the login message base first, then the
     * KeyAttestation and Usdid warmups, dependency precomputation on the network thread and the
     * main activity preload.
     */
    public void handleEarlyLoginMessageDeps(Application application) {
        initLoginMessageBase();
        warmupKeyAttestation();
        warmupUsdid();
        preComputeLoginMessageDependencies();
        preloadMainActivityIfNeeded(this.mApplicationContext);
    }

    /**
     * Builds the LoginMessageBase, hands it to the gateway connection manager, and then
     * initializes the font cache from its font config.
     */
    public void initLoginMessageBase() {
        TimeSpentTracker.getInstance().markNow(ProfiloMarker.INIT_LOGIN_MESSAGE_BASE_START);
        LoginMessageBase loginMessageBaseClass = LoginMessageBase.$redex_init_class;
        LoggingController.sThreadUtil.get();
        // Event thread priority is -5 unless config 1517 is on, in which case config 1520 supplies
        // it (default -5); these are Android thread priority values.
        int threadPriority = ConfigProvider.getBoolean(1517, false) ? ConfigProvider.getInt(1520, -5) : -5;
        HandlerThread handlerThread = new HandlerThread("event_thread", threadPriority);
        EventThread eventThread = new EventThread(handlerThread);
        AppSession session = AppState.INSTANCE.session;
        EventHandlerFactory handlerFactory = new EventHandlerFactory(0);
        LoginMessageBase loginMessageBase = new LoginMessageBase(eventThread, handlerFactory, session);
        Boolean caaDebug = TestRun.getBooleanOverride("facebook.lite.CaaDebug");
        // A test override takes precedence: TRUE forces it on, FALSE forces it off, and with no
        // override config 3966 decides.
        loginMessageBase.caaDebug = Boolean.TRUE.equals(caaDebug)
                || !Boolean.FALSE.equals(caaDebug) && ConfigProvider.getBoolean(3966, false);
        String serverOverride = ServerOverrides.INSTANCE.get(Constants.NONE, null, "");
        // An empty server override leaves the field unset.
        if (!serverOverride.isEmpty()) {
            loginMessageBase.serverOverride = serverOverride;
        }
        Boolean cacheDisabled = TestRun.getBooleanOverride("facebook.lite.CaaForceCacheDisabledDebug");
        // Same three-way rule as caaDebug, with config 4050 as the fallback.
        loginMessageBase.cacheDisabled = Boolean.TRUE.equals(cacheDisabled)
                || !Boolean.FALSE.equals(cacheDisabled) && ConfigProvider.getBoolean(4050, false);
        String notificationTag = NotificationChannels.TAG;
        boolean backgroundDataRestricted = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) AppContextProvider.getContext()
                .getSystemService("connectivity");
        if (connectivityManager != null) {
            int restrictBackgroundStatus = connectivityManager.getRestrictBackgroundStatus();
            // getRestrictBackgroundStatus returns 3 (ENABLED) when Data Saver is on, or 2
            // (WHITELISTED) when it is on but this app is exempt; both count as data saver here,
            // while 1 (DISABLED) does not.
            if (restrictBackgroundStatus == 3 || restrictBackgroundStatus == 2) {
                backgroundDataRestricted = true;
            }
        }
        loginMessageBase.dataSaverEnabled = backgroundDataRestricted;
        LoggingController.gatewayConnectionManager().loginMessageBase = loginMessageBase;
        TimeSpentTracker.getInstance().markNow(ProfiloMarker.INIT_LOGIN_MESSAGE_BASE_END);
        TraceSection section = LoggingController.tracer().beginSection("Init font cache");
        try {
            FontCache.INSTANCE.init(loginMessageBase.fontConfig, true, true,
                    ExperimentConfig.getInstance().getBoolean(4611708383934545920L, false),
                    ExperimentConfig.getInstance().getBoolean(4611708383935004672L, true));
        } catch (Throwable th) {
            if (section != null) {
                try {
                    section.close();
                } catch (Throwable th2) {
                    SuppressedExceptions.add(th, th2);
                }
            }
            throw th;
        }
        if (section != null) {
            section.close();
        }
    }

    /**
     * Clears the pending flag before loading the imagepipeline native library.
     */
    public void _lambda$onMainProcessCreate$20$com_facebook_lite_ClientApplication() {
        ImagePipelineState.pending.set(false);
        NativeLoader.loadLibrary("imagepipeline");
    }

    /**
     * Post-modularity work: posts image pipeline init to the network thread, initializes
     * DeviceInfo when modularity succeeded, posts ModularityPostInitTask, installs libunwindstack
     * by reflection when its module is available, and records MODULARITY_INIT_END with the success
     * flag when markers are on.
     */
    public void _lambda$onMainProcessCreate$21$com_facebook_lite_ClientApplication(boolean markersEnabled,
            boolean modularityInitSuccessful) {
        LoggingController.threadUtil();
        NetworkThread.EXECUTOR.post(new ImagePipelineInitTask(this));
        Application application = this.mApplicationContext;
        boolean deviceInfoEnabled = DeviceInfo.sEnabled;
        if (modularityInitSuccessful) {
            DeviceInfo.sModularityReady = true;
            // Mode 1 turns on eager DeviceInfo init only once modularity is ready.
            if (DeviceInfoMode.mode == 1) {
                DeviceInfo.sEagerInit = true;
            }
            DeviceInfo.init(application);
        }
        LoggingController.threadUtil();
        new PriorityExecutor(ThreadUtil.DEFAULT_CONFIG, 10).post(new ModularityPostInitTask());
        if (FeatureGate.isModuleAvailable(JobType.LIBUNWINDSTACK)) {
            try {
                // Reached by reflection; any failure is logged and reported with code 796 without
                // stopping startup.
                Class.forName("com.facebook.lite.libunwindstack.wrapper.LibunwindstackWrapper")
                        .getMethod("installLibunwindstack").invoke(null);
            } catch (Exception e) {
                Log.e("LibunwindstackProvider", "Failed to instantiate LibunwindstackWrapper", e);
                ErrorReporter2.INSTANCE.report("load_class", e, (short) 796);
            }
        }
        if (markersEnabled) {
            Map extras = new HashMap<>();
            extras.put("was_modularity_init_successful", modularityInitSuccessful);
            TimeSpentTracker.getInstance().markWithData(null, ProfiloMarker.MODULARITY_INIT_END, extras);
        }
    }

    @Override
    public void onCreate() {
        // Runs once per instance; a secondary process passes this check but skips all
        // initialization.
        ensureOnCreateCalledOnce();
        if (isMainProcess()) {
            onCreateImpl();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        if (isMainProcess()) {
            LiteInitState initState = LiteInitState.INSTANCE;
            boolean initialized;
            synchronized (initState) {
                initialized = initState.initialized;
            }
            if (initialized && Sampling.shouldSample(ConfigProvider.getInt(1213, 0))) {
                AnalyticsEvent event = new AnalyticsEventBuilder("fblite_low_memory");
                LifecycleLog lifecycleLog = ActivityLifecycleLogger.INSTANCE;
                event.addBoolean("bg_start", StartupInitializer.isBackgroundStart());
                event.addBoolean("fg", AppStateFlags.isForeground.get());
                event.addBoolean("ever_fg", AppStateFlags.everForeground);
                event.addLong("level", level);
                Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
                Debug.getMemoryInfo(memoryInfo);
                // Debug.MemoryInfo reports PSS in kilobytes, so multiplying by 1024 gives bytes;
                // dalvik 20,000, native 15,000 and other 5,000 KB give total_pss 40,960,000.
                event.addLong("total_pss", (memoryInfo.dalvikPss + memoryInfo.nativePss + memoryInfo.otherPss) * 1024);
                event.addLong("dalvik_pss", memoryInfo.dalvikPss * 1024);
                event.addLong("native_pss", memoryInfo.nativePss * 1024);
                ActivityManager activityManager = (ActivityManager) AppContextProvider.getContext().getSystemService("activity");
                if (activityManager != null) {
                    event.addBoolean("is_low_ram_device", activityManager.isLowRamDevice());
                }
                AnalyticsEvent.log(event, LogPolicy.MUST_HAVE);
            }
            AtomicBoolean pressureReported = MemoryPressureState.reported;
            Integer pressure = null;
            // Levels follow ComponentCallbacks2: 5, 10 and 15 are the running moderate, low and
            // critical levels, and 40, 60 and 80 the background, moderate and complete levels;
            // each group maps to LOW, VERY_LOW and CRITICAL in turn. Any other level, such as 20
            // for a hidden UI, leaves pressure null and skips the server step.
            if (level == 5) {
                pressure = Constants.LOW;
            } else if (level == 10) {
                pressure = Constants.VERY_LOW;
            } else if (level == 15) {
                pressure = Constants.CRITICAL;
            } else if (level == 40) {
                pressure = Constants.LOW;
            } else if (level == 60) {
                pressure = Constants.VERY_LOW;
            } else if (level == 80) {
                pressure = Constants.CRITICAL;
            }
            if (pressure != null) {
                if (ExperimentConfig.getInstance().getBoolean(4611704147484409856L, false)) {
                    TrimMemoryCounter.count.incrementAndGet();
                    TrimMemoryCounter.report();
                }
                if (!ExperimentConfig.getInstance().getBoolean(4611704147484344320L, false)) {
                    Integer lastLevel = MemoryPressureState.lastLevel;
                    // The server is told only of a change: the first mapped level, or one
                    // different from the last level sent. Without a sender nothing is sent and
                    // lastLevel stays, so a later call tries again.
                    if (lastLevel == null || !pressure.equals(lastLevel)) {
                        MessageSender sender = LoggingController.gatewayConnectionManager().sender;
                        if (sender != null) {
                            MessageWriter writer = new MessageWriter();
                            String levelName;
                            // The name is chosen by the pressure's integer value: 1 gives LOW, 2
                            // gives VERY_LOW, anything else CRITICAL.
                            switch (pressure.intValue()) {
                                case 1:
                                    levelName = "LOW";
                                    break;
                                case 2:
                                    levelName = "VERY_LOW";
                                    break;
                                default:
                                    levelName = "CRITICAL";
                                    break;
                            }
                            writer.writeString(levelName);
                            writer.finish();
                            // The message size is the written span plus 16; a writer span of 5
                            // bytes gives 21.
                            int messageSize = writer.position - writer.start + 16;
                            LiteMessage message = new LiteMessage(399, messageSize);
                            message.append(writer);
                            sender.send(message, null);
                            MemoryPressureState.lastLevel = pressure;
                            MemoryPressureState.persist();
                        }
                    }
                }
            }
            TrimMemoryListeners trimMemoryListeners;
            synchronized (TrimMemoryListeners.class) {
                trimMemoryListeners = TrimMemoryListeners.sInstance;
            }
            // Listeners are copied under the list lock and called outside it, so the list can
            // change while they run.
            List listeners = trimMemoryListeners.listeners;
            AbstractCollection listenersCopy;
            synchronized (listeners) {
                listenersCopy = new ArrayList<>(listeners);
            }
            for (TrimMemoryListener listener : (AbstractCollection<TrimMemoryListener>) listenersCopy) {
                listener.onTrimMemory(level);
            }
        }
    }

    /**
     * Starts the early server connection at most once per instance. Parallelism is 8 with config
     * 4452 on, else the device core count. With config 4502 on, the paid and free tiers each get a
     * task built from createEarlyConnectionParams with the config 4503 timeout (default 3000);
     * otherwise one task uses the params stored in preferences. The started tasks, or null when
     * none could be built, are published to the gateway connection manager's earlyConnections.
     */
    public void startEarlyConnectionIfNeeded(ConnectionTrigger trigger, PageInfo pageInfo) {
        if (!this.mEarlyConnectionStarted) {
            this.mEarlyConnectionStarted = true;
            int parallelism;
            if (ConfigProvider.getBoolean(4452, false)) {
                parallelism = 8;
            } else {
                parallelism = CpuInfo.sCoreCount;
                int detectedCores = -1;
                // -2 means the core count has not been read yet.
                if (parallelism == -2) {
                    try {
                        // The core count is read from the possible CPU list, then the present
                        // list, then by counting matching entries in the cpu directory. A security
                        // error or a null file list leaves -1, which is cached as well, so later
                        // calls skip the read and pass -1 as the parallelism.
                        int cores = CpuInfo.readCoreCount("/sys/devices/system/cpu/possible");
                        if (cores == -1) {
                            cores = CpuInfo.readCoreCount("/sys/devices/system/cpu/present");
                        }
                        if (cores == -1) {
                            File[] files = new File("/sys/devices/system/cpu/").listFiles(CpuInfo.CPU_FILTER);
                            cores = files.length;
                        }
                        detectedCores = cores;
                    } catch (SecurityException | NullPointerException e) {
                    }
                    CpuInfo.sCoreCount = detectedCores;
                    parallelism = detectedCores;
                }
            }
            boolean connectBothTiers = ConfigProvider.getBoolean(4502, false);
            EarlyConnectionListener listener = EarlyConnectionTasks.listener;
            List list;
            if (connectBothTiers) {
                FutureTask paidTask = EarlyConnectionTasks.paidTask;
                FutureTask freeTask = EarlyConnectionTasks.freeTask;
                String triggerName = trigger.name();
                int timeout = ConfigProvider.getInt(4503, 3000);
                TimeSpentTracker tracker = TimeSpentTracker.getInstance();
                ProfiloMarker marker = ProfiloMarker.EARLY_CONNECTION_START;
                Map events = StartupClock.sEvents;
                StartupTimestamp timestamp = StartupClock.toTimestamp(System.nanoTime(), false);
                list = null;
                tracker.markAt(pageInfo, timestamp, marker, null);
                try {
                    LiteSocketFactory socketFactory = (LiteSocketFactory) LoggingController.sSocketFactory.get();
                    // Only a ConnectionFactory can be wrapped for parallel connecting; any other
                    // socket factory leaves the list null.
                    if (socketFactory instanceof ConnectionFactory) {
                        int defaultParallelism = ParallelConnectionFactory.DEFAULT_PARALLELISM;
                        ConnectionFactory connectionFactory = (ConnectionFactory) socketFactory;
                        ParallelConnectionFactory parallelFactory = new ParallelConnectionFactory(connectionFactory, parallelism);
                        HostTier paidTier = HostTier.PAID;
                        // Each tier's params come from stored preferences when usable, otherwise
                        // from its default endpoint with the config timeout.
                        EarlyConnectionParams paidParams = createEarlyConnectionParams(paidTier, timeout);
                        HostTier freeTier = HostTier.FREE;
                        EarlyConnectionParams freeParams = createEarlyConnectionParams(freeTier, timeout);
                        ArrayList connections = new ArrayList<>();
                        connections.add(new EarlyConnectionTask(parallelFactory, listener, paidParams, paidTier, pageInfo,
                                triggerName, paidTask).start());
                        connections.add(new EarlyConnectionTask(parallelFactory, listener, freeParams, freeTier, pageInfo,
                                triggerName, freeTask).start());
                        list = Collections.unmodifiableList(connections);
                    }
                } catch (IllegalStateException e) {
                }
            } else {
                FutureTask singleTask = EarlyConnectionTasks.singleTask;
                String triggerName = trigger.name();
                TimeSpentTracker tracker = TimeSpentTracker.getInstance();
                ProfiloMarker marker = ProfiloMarker.EARLY_CONNECTION_START;
                Map events = StartupClock.sEvents;
                tracker.markAt(pageInfo, StartupClock.toTimestamp(System.nanoTime(), false), marker, null);
                EarlyConnectionTask connectionTask = null;
                try {
                    LiteSocketFactory socketFactory = (LiteSocketFactory) LoggingController.sSocketFactory.get();
                    if (socketFactory instanceof ConnectionFactory) {
                        ConnectionFactory connectionFactory = (ConnectionFactory) socketFactory;
                        ParallelConnectionFactory parallelFactory = new ParallelConnectionFactory(connectionFactory, parallelism);
                        // Stored params must exist; when they do not, the IllegalStateException
                        // thrown below is caught, no task is created and null is published.
                        EarlyConnectionParams params = EarlyConnectionParamsStore.load(LitePrefs.sBackend);
                        if (params == null) {
                            throw new IllegalStateException("EarlyConnectionFactory created without EarlyConnectionParams");
                        }
                        connectionTask = new EarlyConnectionTask(parallelFactory, listener, params, null, pageInfo,
                                triggerName, singleTask);
                    }
                } catch (IllegalStateException e) {
                }
                list = connectionTask == null ? null : Collections.singletonList(connectionTask.start());
            }
            LoggingController.gatewayConnectionManager().earlyConnections.set(list);
        }
    }
}
