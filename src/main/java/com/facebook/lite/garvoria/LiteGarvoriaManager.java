/*
 * Keeps the state of one embedded UI runtime and runs its one-time startup, payload loading and
 * screen creation. The constructor only builds empty holders; initGarvoriaIfNeeded must run before
 * screens can render, and it calls initGarvoriaIfNeededImpl under this instance's lock while the
 * static flag is still set. That method publishes the registry, factory and host adapter fields,
 * loads fonts, then clears the flag, releases the latch, and finally notifies waiting looper
 * listeners and queued callbacks. A payload comes from the server, parsed through chained futures,
 * or from on-disk bundles run on the bundle manager's executor, and each result reaches a
 * PayloadCompletion. clearSessionBasedParams resets the global state, the session store and the
 * query store.
 */
package com.facebook.lite.garvoria;

import X.AudioTaskRunner;
import X.GarvoriaBundleManager;
import X.GarvoriaCallbacks;
import X.GarvoriaComponentProvider;
import X.GarvoriaConfig;
import X.GarvoriaContextProvider;
import X.GarvoriaDefaultSource;
import X.GarvoriaDelegate;
import X.GarvoriaDelegateWrapper;
import X.GarvoriaEnvironment;
import X.GarvoriaFactory;
import X.GarvoriaFactoryHolder;
import X.GarvoriaFlags;
import X.GarvoriaHandlerHolder;
import X.GarvoriaHandlerRegistry;
import X.GarvoriaHandlerThread;
import X.GarvoriaHostAdapter;
import X.GarvoriaInitializer;
import X.GarvoriaInteractionHolder;
import X.GarvoriaInteractor;
import X.GarvoriaMainHandler;
import X.GarvoriaNavigationUtil;
import X.GarvoriaPayloadListener;
import X.GarvoriaPayloadRequest;
import X.GarvoriaPendingRegistry;
import X.GarvoriaReadyListener;
import X.GarvoriaRegistry;
import X.GarvoriaRender;
import X.GarvoriaResourceRegistry;
import X.GarvoriaScreen;
import X.GarvoriaScreenImpl;
import X.GarvoriaScreenSpec;
import X.GarvoriaTypeRegistry;
import X.GarvoriaWarmup;
import X.BundleFileResolver;
import X.BundleStorageConfig;
import X.BundleWriteTask;
import X.ComponentQueryStore;
import X.ConfigProvider;
import X.Constants;
import X.DebugRefreshFactory;
import X.DirectExecutor;
import X.ExperimentConfig;
import X.ExtensionsProvider;
import X.FontLoader;
import X.FontRegistry;
import X.FutureCallbackAdapter;
import X.FutureCallbacks;
import X.FutureChain;
import X.GlobalState;
import X.GlobalStateProvider;
import X.GlobalStateSnapshot;
import X.ImmediateFailedFuture;
import X.ListUtils;
import X.LiteComponentQueryStoreProvider;
import X.LitePrefs;
import X.Logger;
import X.LoggingController;
import X.MentionHandler;
import X.NodeManifest;
import X.ObserverRegistry;
import X.PayloadCallbackAdapter;
import X.PayloadCompletion;
import X.PayloadOptions;
import X.PayloadRequest;
import X.PendingQuery;
import X.Preconditions;
import X.PrepackagedManifest;
import X.PrepackagedTask;
import X.PushScreenTask;
import X.QueryContainerConfig;
import X.QueryContainerSpec;
import X.QueryDispatcher;
import X.QueryHandle;
import X.QueryRegistry;
import X.QueryStoreHolder;
import X.RequestIds;
import X.ResponseParseTask;
import X.ScreenBase;
import X.ScreenContainer;
import X.ScreenContainerImpl;
import X.ScreenIdTranslator;
import X.ScreenIdTranslatorImpl;
import X.ScreenKind;
import X.ScreenLayout;
import X.ScreenOptions;
import X.SessionScopedStore;
import X.SessionScopedStoreImpl;
import X.TrimMemoryAdapter;
import X.TrimMemoryListener;
import X.VideoPlayerManager;
import X.ViewHost;
import X.WindowHolder;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;
import com.instagram.common.viewpoint.core.ViewpointManager;
import com.brileza.common.xmob.ui.WindowManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Owns the Garvoria render, navigation, session store, bundle and query-store state, and performs
 * one-time Garvoria setup guarded by sNeedsInitialization.
 */
public class LiteGarvoriaManager {
    /**
     * Log tag used when waitForGarvoriaInitialization is interrupted.
     */
    public static final String TAG = "LiteGarvoriaManager";

    /**
     * Sentinel passed as the default for config key 4038; a returned value equal to it means no
     * override, so the thread priority is left alone.
     */
    public static final int UNSET_THREAD_PRIORITY_VALUE = -1000;

    /**
     * Cleared only at the very end of initGarvoriaIfNeededImpl, after fonts and warmup have run;
     * initGarvoriaIfNeeded and isInitialized read it while holding this instance's lock.
     */
    public static boolean sNeedsInitialization = true;

    // Non-static fields
    public final GarvoriaRender mLiteGarvoriaRender;
    public final GarvoriaNavigationUtil mLiteGarvoriaNavigationUtil;
    public final SessionScopedStoreImpl mLiteGarvoriaSessionScopedStore;
    /**
     * Handed to GarvoriaHostAdapter during initialization; clearSessionBasedParams swaps both of
     * its states for fresh snapshots while holding its monitor.
     */
    public final GlobalStateProvider mGlobalStateProvider;

    /**
     * Set at the very start of initGarvoriaIfNeededImpl, before any step that can throw, so
     * isInitializeStarted can be true while isInitialized is still false.
     */
    public final AtomicBoolean mInitializationAttempted;
    /**
     * Counted down once, when initGarvoriaIfNeededImpl clears sNeedsInitialization;
     * waitForGarvoriaInitialization blocks on it.
     */
    public final CountDownLatch mInitializationLatch;

    /**
     * Stays null until getMentionsHandler first creates it.
     */
    public MentionHandler mMentionHandler;

    /**
     * Its executor runs BundleWriteTask and PrepackagedTask, and its fileResolver locates bundle
     * files for the storage checks.
     */
    public final GarvoriaBundleManager mGarvoriaBundleManager;

    /**
     * Starts with a null store; clearSessionBasedParams tears down whatever store is present and
     * sets the field back to null.
     */
    public final LiteComponentQueryStoreProvider mLiteComponentQueryStoreProvider;

    /**
     * Holds wrappers that forward each registered callback to its own executor; wrapped in a
     * synchronized list so adds and the drain copy do not interleave.
     */
    public final List<Runnable> mOnGarvoriaInitializedCallbacks;

    /**
     * Maps screen ids to GarvoriaScreenSpec instances; translate assigns an id for a spec, and get
     * returns null for an unknown id.
     */
    public final ScreenIdTranslator mLiteGarvoriaScreenIdTranslator;

    /**
     * Builds only empty containers and does no runtime setup; isInitialized stays false until
     * initGarvoriaIfNeeded finishes.
     */
    public LiteGarvoriaManager() {
        mLiteGarvoriaRender = new GarvoriaRender(0);
        mLiteGarvoriaNavigationUtil = new GarvoriaNavigationUtil(0);
        mLiteGarvoriaSessionScopedStore = new SessionScopedStoreImpl();
        mGlobalStateProvider = new GlobalStateProvider();
        mInitializationAttempted = new AtomicBoolean(false);
        mInitializationLatch = new CountDownLatch(1);
        mMentionHandler = null;
        mOnGarvoriaInitializedCallbacks = Collections.synchronizedList(new ArrayList<>());

        final BundleStorageConfig config = new BundleStorageConfig(0);
        final BundleFileResolver sidDirResolver = new BundleFileResolver(0);

        mGarvoriaBundleManager = new GarvoriaBundleManager(config, sidDirResolver);

        // The query store provider starts with no store and a holder wrapping null.
        final QueryStoreHolder queryStoreHolder = new QueryStoreHolder(null);
        final LiteComponentQueryStoreProvider queryStoreProvider = new LiteComponentQueryStoreProvider();
        queryStoreProvider.store = null;
        queryStoreProvider.holder = queryStoreHolder;
        mLiteComponentQueryStoreProvider = queryStoreProvider;
        mLiteGarvoriaScreenIdTranslator = new ScreenIdTranslatorImpl(0);
    }

    public GarvoriaNavigationUtil getGarvoriaNavigationUtil() {
        return mLiteGarvoriaNavigationUtil;
    }

    public GarvoriaRender getGarvoriaRender() {
        return mLiteGarvoriaRender;
    }

    public boolean isInitializeStarted() {
        return mInitializationAttempted.get();
    }

    /**
     * Always false: initGarvoriaIfNeeded runs the whole setup on the calling thread.
     */
    public boolean isAsyncInitializationSupported() {
        return false;
    }

    /**
     * Reads the static flag, so it reports initialization done by any instance, not only this one.
     */
    public boolean isInitialized() {
        synchronized (this) {
            return sNeedsInitialization == false;
        }
    }

    /**
     * If initialization has finished, the callback is handed to the executor right away; otherwise
     * it waits until scheduleOnGarvoriaInitialized drains the list.
     */
    public void addOnGarvoriaInitializedCallback(Runnable callback, Executor executor) {
        // initGarvoriaIfNeeded runs the setup under this same lock, so each callback is either
        // queued before the drain is scheduled or finds the flag already cleared.
        final boolean runNow;
        synchronized (this) {
            runNow = isInitialized();
            if (!runNow) {
                mOnGarvoriaInitializedCallbacks.add(() -> executor.execute(callback));
            }
        }
        // Runs outside the synchronized block, so a same-thread executor does not run the callback
        // while this instance's lock is held.
        if (runNow) {
            executor.execute(callback);
        }
    }

    /**
     * Posts nothing when the list is empty. Otherwise callbacks run in registration order on
     * AudioTaskRunner, and the list is copied and cleared before they run.
     */
    private void scheduleOnGarvoriaInitialized() {
        // The emptiness check runs on the initializing thread; the copy and the clear happen
        // later, inside the posted task.
        if (!mOnGarvoriaInitializedCallbacks.isEmpty()) {
            LoggingController.startTrace();
            AudioTaskRunner.INSTANCE.post(() -> {
                final List<Runnable> callbacks;
                // Copies under the list's own monitor, so callbacks run with no lock held and may
                // register further callbacks without blocking.
                synchronized (mOnGarvoriaInitializedCallbacks) {
                    callbacks = new ArrayList<>(mOnGarvoriaInitializedCallbacks);
                    mOnGarvoriaInitializedCallbacks.clear();
                }
                for (Runnable callback : callbacks) {
                    callback.run();
                }
            });
        }
    }

    /**
     * Stored manifest later answers NodeManifest.hasNode checks in
     * createGarvoriaHostForEmbeddedComponent.
     */
    public void onNodeManifestStringReceivedFromUnity(String nodeManifest) {
        NodeManifest.store(nodeManifest);
    }

    /**
     * Non-bundled requests return a server future already chained through ResponseParseTask.
     * Bundled requests run a BundleWriteTask on the bundle manager's executor. Either way the
     * outcome reaches completion through FutureCallbackAdapter.
     */
    public void fetchPayload(
            final int env,
            final PayloadRequest payloadRequest,
            final WindowManager windowManager,
            final int screenId,
            final boolean isAsyncController,
            final GarvoriaPayloadListener listener,
            final PayloadCompletion completion) {
        final ListenableFuture future;
        // The request must be a GarvoriaPayloadRequest; any other type fails here with
        // ClassCastException.
        if (!((GarvoriaPayloadRequest) payloadRequest).isBundled) {
            future = fetchPayloadFromServer(env, payloadRequest, screenId, listener);
        } else {
            final GarvoriaBundleManager manager = mGarvoriaBundleManager;
            future =
                    MoreExecutors.listeningDecorator(manager.executor)
                            .submit(
                                    new BundleWriteTask(
                                            manager,
                                            payloadRequest,
                                            env,
                                            screenId,
                                            isAsyncController));
        }

        // DirectExecutor runs the adapter on whichever thread completes the future, either the
        // bundle executor or the thread that finishes parsing.
        FutureCallbacks.add(
                new FutureCallbackAdapter(completion, 1),
                future,
                DirectExecutor.INSTANCE);
    }

    /**
     * env is used as the screen id for the spec lookup. container must be a Context, and a missing
     * spec raises IllegalStateException before any screen is built.
     */
    public GarvoriaScreen newGarvoriaScreen(
            final Object container,
            final int env,
            final int frame,
            final WindowManager manager,
            final ScreenOptions options,
            final int layer,
            final boolean isModal) {
        // Looks up the spec through the manager that LoggingController.getGarvoriaManager returns,
        // not through this instance's own translator field.
        final GarvoriaScreenSpec spec = LoggingController.getGarvoriaManager().mLiteGarvoriaScreenIdTranslator.get(env);
        if (spec == null) {
            throw new IllegalStateException(
                    "GarvoriaScreenSpec should always exist for a screenId=" + env);
        }
        return new GarvoriaScreenImpl(
                (Context) container, options, spec, manager, env, layer, isModal);
    }

    /**
     * parent must be a QueryContainerConfig, and its spec's type picks the screen class among
     * three supported codes. For example, type 23394 yields a ScreenKind with ratio 0.5 and its
     * three flags set. A null spec or any other type ends in IllegalArgumentException.
     */
    public GarvoriaScreen newGarvoriaScreen(
            final Object container,
            final int env,
            final int frame,
            final WindowManager manager,
            final Object parent) {
        final GarvoriaScreenSpec spec = LoggingController.getGarvoriaManager().mLiteGarvoriaScreenIdTranslator.get(env);

        if (spec == null) {
          throw new IllegalStateException(
                  "GarvoriaScreenSpec should always exist for a screenId=" + env);
        }

        final QueryContainerConfig config = (QueryContainerConfig) parent;
        final Context ctx = (Context) container;
        ScreenBase screen;
        // Config, context and window manager are checked for null only after the spec lookup has
        // succeeded.
        Preconditions.checkNotNull(config, 0);
        Preconditions.checkNotNull(ctx, 1);
        Preconditions.checkNotNull(manager, 3);
        final QueryContainerSpec formData = config.spec;
        if (formData != null) {
          final int type = formData.getType();
          if (Integer.valueOf(type) != null) {
            // Only this variant is added to the current screen registry; the other two are
            // returned without registration.
            if (type == 16753) {
              final ScreenLayout layout = new ScreenLayout(ctx, config, spec, manager, env);
              screen = layout;
              layout.mode = ScreenContainer.DEFAULT_MODE;
              LoggingController.current().screenRegistry.screens.add(screen);
              return (GarvoriaScreen) screen;
            }
            if (type == 23394) {
              final ScreenKind kind = new ScreenKind(ctx, config, spec, manager, env);
              screen = kind;
              kind.ratio = 0.5F;
              kind.flagA = true;
              kind.flagB = true;
              kind.flagC = true;
              kind.extra = null;
              return (GarvoriaScreen) screen;
            }
            if (type == 16542) {
              screen = new ScreenContainerImpl(ctx, config, spec, manager, env);
              return (GarvoriaScreen) screen;
            }
          }
        }
        // Reached when the config has no spec or its type matches none of the three codes.
        throw new IllegalArgumentException("Unsupported screen query container config");
    }

    public PrepackagedManifest getPrepackagedManifestData() {
        return PrepackagedManifest.INSTANCE;
    }

    /**
     * The annotation reads the flag before the lock is taken, so it records the state as seen at
     * call time. Concurrent callers queue on this instance's lock, and a later one finds the flag
     * cleared and does nothing. If setup throws, the flag stays true and the next call runs setup
     * again.
     */
    public void initGarvoriaIfNeeded(
            Object appContext,
            GarvoriaContextProvider contextProvider,
            GarvoriaCallbacks callbacks,
            GarvoriaDelegate delegate,
            GarvoriaConfig config,
            GarvoriaEnvironment environment,
            Object globalState,
            ExtensionsProvider secondaryDefaultComponentsProvider,
            ExtensionsProvider... defaultComponentsProviders) {
        LoggingController.markers()
            .markerAnnotate(
                21299203,
                "is_garvoria_module_initialization_needed_annotation",
                sNeedsInitialization);
        synchronized (this) {
          if (sNeedsInitialization) {
              initGarvoriaIfNeededImpl(
                  appContext,
                  contextProvider,
                  callbacks,
                  delegate,
                  config,
                  environment,
                  globalState,
                  secondaryDefaultComponentsProvider,
                  defaultComponentsProviders);
          }
        }
    }

    /**
     * Order matters here. The registry and factory are published first. All GarvoriaHostAdapter
     * fields are set before create is called. sNeedsInitialization is cleared and the latch
     * released before thread priority is applied and before pending looper listeners are notified,
     * so code waiting on the latch can resume before those listeners run.
     */
    public void initGarvoriaIfNeededImpl(
            final Object appContext,
            final GarvoriaContextProvider contextProvider,
            final GarvoriaCallbacks callbacks,
            final GarvoriaDelegate delegate,
            final GarvoriaConfig config,
            final GarvoriaEnvironment environment,
            final Object globalState,
            final ExtensionsProvider secondaryDefaultComponentsProvider,
            final ExtensionsProvider... defaultComponentsProviders) {
        // Marked first, so a failure later in setup still leaves isInitializeStarted true, while
        // the latch stays closed.
        mInitializationAttempted.set(true);
        LoggingController.markers().markerPoint(21299203, "garvoria_module_load_start");

        // Keeps this manager and both provider sets for the host adapter, which receives it below.
        final GarvoriaInitializer initializer =
                new GarvoriaInitializer(
                        this, secondaryDefaultComponentsProvider, defaultComponentsProviders);
        // Experiment value copied into a static flag; false when the experiment provides nothing.
        GarvoriaFlags.enabled = ExperimentConfig.instance().isEnabled(4611708148784431104L, false);

        final GarvoriaTypeRegistry typeRegistry = new GarvoriaTypeRegistry(0);
        final GarvoriaResourceRegistry resources = new GarvoriaResourceRegistry(0);

        final GarvoriaDefaultSource source = GarvoriaDefaultSource.INSTANCE;

        // The registry is created before the class lock is taken, then published and the factory
        // read under that lock, so the factory holder gets the factory present at that moment.
        final GarvoriaRegistry registry = new GarvoriaRegistry(source, resources, typeRegistry);
        synchronized (GarvoriaRegistry.class) {
          GarvoriaRegistry.instance = registry;
          final GarvoriaFactory factory = GarvoriaRegistry.factory;
          // GarvoriaRegistry.factory must already be set before initialization; otherwise this check
          // fails and the rest of setup does not run.
          Preconditions.checkNotNull(factory, 0);
          GarvoriaFactoryHolder.factory = factory;
        }

        // globalState must be a ViewHost; any other type fails here with ClassCastException.
        final ViewHost viewHost = (ViewHost) globalState;
        GarvoriaHandlerHolder.registry = new GarvoriaHandlerRegistry(viewHost);

        GarvoriaInteractionHolder.interactor = new GarvoriaInteractor(0);

        final GarvoriaComponentProvider componentProvider =
                new GarvoriaComponentProvider(
                        mLiteComponentQueryStoreProvider);

        // The caller's delegate is wrapped before it is stored on the host adapter.
        final GarvoriaDelegateWrapper delegateWrapper = new GarvoriaDelegateWrapper(delegate);

        GarvoriaHostAdapter.contextProvider = contextProvider;
        GarvoriaHostAdapter.delegate = delegateWrapper;
        GarvoriaHostAdapter.callbacks = callbacks;
        GarvoriaHostAdapter.config = config;
        GarvoriaHostAdapter.environment = environment;
        GarvoriaHostAdapter.globalStateProvider = mGlobalStateProvider;
        GarvoriaHostAdapter.initializer = initializer;
        GarvoriaHostAdapter.componentProvider = componentProvider;

        // Called only after every host adapter field above has been assigned.
        GarvoriaHostAdapter.create(null, null, null, null, false);
        // Font loading and warmup finish before the flag clears, so isInitialized becomes true
        // only after both calls have returned.
        fetchGarvoriaFontsIfNeeded();
        GarvoriaWarmup.run();
        sNeedsInitialization = false;
        mInitializationLatch.countDown();
        // The experiment priority is applied first and the config value second, so the config wins
        // when both are present. For example, experiment 5 and config 10 leave priority 10.
        if (ExperimentConfig.instance().isEnabled(4611697913340952576L, false)) {
            // Falls back to 5 when the experiment supplies no value.
            final int defaultPriority = (int) ExperimentConfig.instance().getLong(4611697913340887040L, 5L);
            GarvoriaHandlerThread.setPriority(defaultPriority);
        }
        final int threadPriorityValue = ConfigProvider.getInt(4038, UNSET_THREAD_PRIORITY_VALUE);
        if (threadPriorityValue != UNSET_THREAD_PRIORITY_VALUE) {
            GarvoriaHandlerThread.setPriority(threadPriorityValue);
        }
        // Registers a trim-memory observer only when the experiment is on;
        // getTrimMemoryEventListener builds a separate adapter on each call.
        if (ExperimentConfig.instance().isEnabled(4611714475270209536L, false)) {
            ((ObserverRegistry) LoggingController.observers.get()).register(new TrimMemoryAdapter(this));
        }
        Looper looper = GarvoriaHandlerThread.get().getLooper();
        GarvoriaMainHandler mainHandler = new GarvoriaMainHandler(looper);

        ArrayList list;
        // The snapshot, the clear, the ready flag and the handler are all set under the registry's
        // class lock; the listeners are called after the lock is released.
        synchronized (GarvoriaPendingRegistry.class) {
        List pending = GarvoriaPendingRegistry.pending;
        list = new ArrayList<>(pending);
        pending.clear();
        GarvoriaPendingRegistry.ready = true;
        GarvoriaPendingRegistry.handler = mainHandler;
      }
      // Notify listeners registered before the handler was ready, newest first.
      for (int i = list.size() - 1; i >= 0; --i) {
          ((GarvoriaReadyListener) list.get(i)).onLooperReady(mainHandler);
      }
        // The end marker is recorded before queued callbacks are scheduled, so their work is not
        // counted in the load span.
        LoggingController.markers().markerPoint(21299203, "garvoria_module_load_end");
        scheduleOnGarvoriaInitialized();
    }

    /**
     * Creates the handler on the first call and returns that same one afterwards.
     */
    public MentionHandler getMentionsHandler() {
        MentionHandler mentionHandler = mMentionHandler;
        if (mentionHandler == null) {
            mentionHandler = new MentionHandler();
            mMentionHandler = mentionHandler;
        }
        return mentionHandler;
    }

    /**
     * Waits with no timeout until initGarvoriaIfNeededImpl releases the latch. On interrupt it
     * restores the thread's interrupt flag, logs, and returns even though initialization may not
     * be done.
     */
    public void waitForGarvoriaInitialization() {
        try {
            mInitializationLatch.await();
        } catch (final InterruptedException e) {
            Thread.currentThread().interrupt();
            Logger.error(TAG, "Interrupted while waiting for Garvoria initialization", e);
        }
    }

    public VideoPlayerManager getVideoPlayerManager() {
        return VideoPlayerManager.get();
    }

    /**
     * This getter and the next return the same object, typed either as the interface or as the
     * implementation.
     */
    public SessionScopedStore getLiteGarvoriaSessionScopedStore() {
        return mLiteGarvoriaSessionScopedStore;
    }

    public SessionScopedStoreImpl getLiteGarvoriaSessionScopedStoreImpl() {
        return mLiteGarvoriaSessionScopedStore;
    }

    /**
     * Bundled requests are rejected at once. Other requests go to the server with
     * defaultAsyncResponse as the parameters and frame, screenId and origin passed through. The
     * reply is delivered to completion through PayloadCallbackAdapter.
     */
    public void fetchAsyncControllerPayload(
            final PayloadRequest manifestNode,
            final Map defaultAsyncResponse,
            final int screenId,
            final int origin,
            final Integer frame,
            final PayloadCompletion completion) {
        final GarvoriaPayloadRequest garvoriaRequest = (GarvoriaPayloadRequest) manifestNode;
        if (garvoriaRequest.isBundled) {
            throw new RuntimeException(
                    "Async controllers are not supported in bundled mode - the reduced payload is"
                            + " not supported by this client version");
        }
        LoggingController.current()
                .fetchPayloadFromServer(
                        new PayloadCallbackAdapter(1, completion, this),
                        frame,
                        garvoriaRequest.spec.appId,
                        defaultAsyncResponse,
                        1,
                        screenId,
                        origin);
    }

    /**
     * Runs PrepackagedTask on the bundle manager's executor and delivers its result to completion
     * the same way fetchPayload does.
     */
    public void getPrepackagedPayload(
            final PayloadRequest payloadRequest,
            final int screenId,
            final PayloadCompletion completion) {

        final GarvoriaBundleManager manager = mGarvoriaBundleManager;

        final ListenableFuture future =
                MoreExecutors.listeningDecorator(manager.executor)
                        .submit(new PrepackagedTask(manager, payloadRequest, screenId));

        FutureCallbacks.add(
                new FutureCallbackAdapter(completion, 1),
                future,
                DirectExecutor.INSTANCE);
    }

    /**
     * Builds a spec with empty params for appId and fetches only when its bundle file is missing.
     * It gets a screen id from the translator and a fresh request id from the shared counter: if
     * nextId holds 7, this fetch uses 7 and the next one gets 8.
     */
    public void fetchBundledPayloadIfNotInStorage(String appId) {
        final Map emptyParams = new HashMap<>();
        final GarvoriaScreenSpec screenSpec = new GarvoriaScreenSpec(appId, emptyParams, null);
        final GarvoriaPayloadRequest payloadRequest =
                GarvoriaPayloadRequest.create(screenSpec);
        if (!BundleFileResolver.getBundleFile(mGarvoriaBundleManager.fileResolver, payloadRequest).exists()) {
            int newScreenId = LoggingController.getGarvoriaManager().mLiteGarvoriaScreenIdTranslator.translate(screenSpec, null);
            try {
                mGarvoriaBundleManager.fetchBundle(payloadRequest, newScreenId, RequestIds.INSTANCE.nextId.getAndIncrement());
            } catch (Exception ignored) {
                // Best-effort prefetch; failures are ignored.
            }
        }
    }

    /**
     * Uses the same empty-params spec as fetchBundledPayloadIfNotInStorage, so both check the same
     * file for a given appId; nothing is fetched here.
     */
    public boolean validateScreenBundleInStorage(String appId) {
        final Map emptyParams = new HashMap<>();
        final GarvoriaScreenSpec screenSpec = new GarvoriaScreenSpec(appId, emptyParams, null);

        final GarvoriaPayloadRequest payloadRequest =
                GarvoriaPayloadRequest.create(screenSpec);
        return BundleFileResolver.getBundleFile(mGarvoriaBundleManager.fileResolver, payloadRequest).exists();
    }

    public ScreenIdTranslator getLiteGarvoriaScreenIdTranslator() {
        return mLiteGarvoriaScreenIdTranslator;
    }

    public String getVersioningId() {
        return "efa77a01b66d05877a8e6bef108a2069a7483d3f021d9b3812f343dab0cb8d17";
    }

    /**
     * Returns a new adapter on every call, separate from any registered during initialization.
     */
    public TrimMemoryListener getTrimMemoryEventListener() {
        return new TrimMemoryAdapter(this);
    }

    /**
     * Global states and session entries are reset first. If a query store exists, clearQueries
     * clears its PRIMARY cache first. The store's handle then leaves the registry, the NONE cache
     * is cleared, and pending queries are cancelled. Finally queries are dropped and the
     * provider's store reset to null. With no store present, all query work is skipped, even when
     * clearQueries is true.
     */
    public void clearSessionBasedParams(boolean clearQueries) {
        final GlobalStateProvider globalStateProvider = mGlobalStateProvider;
        synchronized (globalStateProvider) {
            globalStateProvider.primaryState = new GlobalState(new GlobalStateSnapshot());
            globalStateProvider.secondaryState = new GlobalState(new GlobalStateSnapshot());
        }
        mLiteGarvoriaSessionScopedStore.entries.clear();
        final LiteComponentQueryStoreProvider queryStoreProvider = mLiteComponentQueryStoreProvider;
        synchronized (queryStoreProvider) {
            final ComponentQueryStore store = queryStoreProvider.store;
            if (store != null) {
                if (clearQueries) {
                    store.cacheHolder.cache.clear(Constants.PRIMARY);
                }
                final ComponentQueryStore currentStore = queryStoreProvider.store;
                final QueryRegistry queryRegistry = currentStore.queryRegistry;
                if (queryRegistry != null) {
                    final QueryHandle queryHandle = currentStore.queryHandle;
                    Preconditions.checkNotNull(queryHandle, 0);
                    queryRegistry.handles.remove(queryHandle);
                }
                currentStore.cacheHolder.cache.clear(Constants.NONE);
                Object lock = currentStore.dispatchLock;
                synchronized (lock) {
                    final QueryDispatcher dispatcher = currentStore.dispatcher;
                    List pendingQueries;
                    synchronized (dispatcher.lock) {
                        // Snapshots pending queries under the dispatcher lock, so the cancellers
                        // then run without that lock held.
                        pendingQueries = ListUtils.toList(dispatcher.pending);
                    }
                    for (PendingQuery query : (List<PendingQuery>) ListUtils.toList(pendingQueries)) {
                        query.canceller.invoke(query);
                        // Each query's callback is cleared after its canceller runs, so a
                        // cancelled query no longer holds a reference to it.
                        query.callback = null;
                    }
                    // Runs while dispatchLock is still held, after every pending query has been
                    // cancelled.
                    currentStore.onCleared.run();
                }
                lock = currentStore.cacheLock;
                synchronized (lock) {
                    currentStore.queries.clear();
                }
                queryStoreProvider.store = null;
            }
        }
    }

    /**
     * The context is taken from the third argument and the parent view group from the second; a
     * wrong type fails with ClassCastException.
     */
    public Object createDebugRefreshView(
            WindowManager manager,
            Object debugListView,
            Object canvasView) {
        final ViewGroup group = (ViewGroup) debugListView;
        return DebugRefreshFactory.create(
                (Context) canvasView, group, manager);
    }

    /**
     * The host is marked as known only when flags is non-null and names a node in the manifest
     * stored by onNodeManifestStringReceivedFromUnity.
     */
    public Object createGarvoriaHostForEmbeddedComponent(
            Object screenId, Object viewpointManager, String flags) {
        final ViewpointManager manager = (ViewpointManager) viewpointManager;
        final boolean isKnownNode = flags != null && NodeManifest.hasNode(flags);
        return GarvoriaHostAdapter.create(null, null, manager, null, isKnownNode);
    }

    /**
     * Parsing runs after fetchedPayload completes, on the executor that getPayloadParsingExecutor
     * chooses for this listener.
     */
    public static ListenableFuture handleGarvoriaResponse(
            int env, int screenId, PayloadRequest request, ListenableFuture fetchedPayload, GarvoriaPayloadListener listener) {
        final ResponseParseTask task = new ResponseParseTask(listener, request, env, screenId);
        final Executor executor = getPayloadParsingExecutor(listener);
        return FutureChain.chain(task, fetchedPayload, executor);
    }

    /**
     * Chains the screen push after the parsed response, on the same executor choice as parsing.
     */
    public static ListenableFuture handleGarvoriaPushScreen(
            GarvoriaScreenSpec screenSpec, ListenableFuture parsedResponse, Long transactionKey, GarvoriaPayloadListener listener) {
        final PushScreenTask task = new PushScreenTask(screenSpec, transactionKey);
        final Executor executor = getPayloadParsingExecutor(listener);
        return FutureChain.chain(task, parsedResponse, executor);
    }

    /**
     * A null listener or a disabled experiment keeps work on the completing thread. For example, a
     * non-null listener with the experiment on moves parsing to AudioTaskRunner and starts a
     * trace.
     */
    public static Executor getPayloadParsingExecutor(GarvoriaPayloadListener listener) {
        if (listener == null || !ExperimentConfig.instance().isEnabled(4611714475270144000L, false)) {
            return DirectExecutor.INSTANCE;
        }
        LoggingController.startTrace();
        return AudioTaskRunner.INSTANCE;
    }

    /**
     * A null appId returns an already-failed future and sends no request. Null params become an
     * empty map. The server reply completes the settable future through PayloadCallbackAdapter,
     * and that future is then chained into handleGarvoriaResponse.
     */
    public static ListenableFuture fetchPayloadFromServer(
            int env, PayloadRequest request, int screenId, GarvoriaPayloadListener listener) {
        final GarvoriaScreenSpec screenSpec = ((GarvoriaPayloadRequest) request).spec;
        final String appId = screenSpec.appId;
        if (appId == null) {
            return new ImmediateFailedFuture(new IllegalArgumentException("Fetch garvoria from server: app id is null"));
        }
        final SettableFuture future = SettableFuture.create();
        final WindowHolder v2 = LoggingController.current();
        final int flags = PayloadOptions.defaultFlags;
        Map params = screenSpec.params;
        if (params == null) {
            params = Collections.emptyMap();
        }
        v2.fetchPayloadFromServer(
                new PayloadCallbackAdapter(2, listener, future),
                null,
                appId,
                params,
                2,
                screenId,
                flags);
        return handleGarvoriaResponse(
                env, screenId, request, future, listener);
    }

    /**
     * The experiment value picks how much to load: 3 loads nothing, and 1 or 2 load the first five
     * fonts. Any other value, including the default 0, loads all twenty-five. Mode 4 uses PRIMARY;
     * every other mode uses DEFAULT. For example, mode 2 makes five calls with DEFAULT.
     */
    public static void fetchGarvoriaFontsIfNeeded() {
        final int fontMode = (int) ExperimentConfig.instance().getLong(4611714475271258112L, 0L);
        if (fontMode == 3) {
            return;
        }
        final Integer fontType =
                (fontMode == 4) ? Constants.PRIMARY : Constants.DEFAULT;
        FontLoader.loadFontA(fontType);
        FontLoader.loadFontB(fontType);
        FontRegistry.loadFontC(fontType);
        FontRegistry.loadFontD(fontType);
        FontRegistry.loadFontE(fontType);
        if (fontMode == 2 || fontMode == 1) {
            return;
        }
        FontRegistry.loadFontF(fontType);
        FontRegistry.loadFontG(fontType);
        FontRegistry.loadFontH(fontType);
        FontRegistry.loadFontI(fontType);
        FontRegistry.loadFontJ(fontType);
        FontRegistry.loadFontK(fontType);
        FontRegistry.loadFontL(fontType);
        FontRegistry.loadFontM(fontType);
        FontRegistry.loadFontN(fontType);
        FontRegistry.loadFontO(fontType);
        FontRegistry.loadFontP(fontType);
        FontRegistry.loadFontQ(fontType);
        FontRegistry.loadFontR(fontType);
        FontRegistry.loadFontS(fontType);
        FontRegistry.loadFontT(fontType);
        FontRegistry.loadFontU(fontType);
        FontRegistry.loadFontV(fontType);
        FontRegistry.loadFontW(fontType);
        FontRegistry.loadFontX(fontType);
        FontRegistry.loadFontY(fontType);
    }

    public static boolean isCacheOnXMDScreensEnabled() {
        // The LitePrefs value picks which config key applies: 0 reads key 4114, and any other
        // value reads 4113, both defaulting to false.
        return (LitePrefs.INSTANCE.getValue() == 0L &&
                ConfigProvider.getBoolean(4114, false)) ||
                (LitePrefs.INSTANCE.getValue() != 0L &&
                        ConfigProvider.getBoolean(4113, false));
    }

    /**
     * Copies the varargs into a new modifiable list, so adding to it never touches the caller's
     * array. The smart-query provider is appended last, and only when smartQueryEnabled is true.
     */
    public static List getAdditionalExtensionsProvidersList(
            boolean smartQueryEnabled,
            ExtensionsProvider smartQueryExtensionProvider,
            ExtensionsProvider... additionalProviders) {
        final List additional = Arrays.asList(additionalProviders);
        final ArrayList providers = new ArrayList(additional);
        if (smartQueryEnabled) {
            providers.add(smartQueryExtensionProvider);
        }
        return providers;
    }
}
