/*
 * Supplies NetworkFetcher instances by reflectively calling a static factory on MnshttpWrapper,
 * and schedules loading of the MNSHTTP module. Three cached fetchers (plain, eager and traced) are
 * each built lazily with double-checked locking; they differ only in the forNonUI and
 * loadWithTrace flags passed to createProvider. createProvider returns null while the module is
 * not loaded or when reflection fails, and that null is cached as well. A getter called before the
 * module loads therefore retries on each call until a non-null fetcher is stored. startModuleLoad
 * writes a start marker and then hands the load to ModuleLoader.
 */
package com.facebook.lite.mnshttp.voltron;

import common.AppContext;
import common.AppModule;
import common.ConfigStore;
import common.ErrorReporting;
import common.LoadExecutors;
import X.LoadMode;
import common.Logger;
import common.ModuleConfig;
import common.ModuleListener;
import common.ModuleLoadCallback;
import common.ModuleLoader;
import common.ModuleProvider;
import common.NetworkFetcher;
import common.PerfEvent;
import common.PerfLogger;
import common.SimpleModuleConfig;
import common.Tracing;

import android.content.Context;

import java.util.Collections;

/**
 * Provides network fetchers from the MNS-HTTP module, created through reflection.
 */
public enum MnshttpProvider implements ModuleProvider {
  PROVIDER;

  /**
   * Read once in the static initializer; when set, createProvider records start and end perf
   * events around the reflective call, but only for traced loads.
   */
  public static final boolean reflectionTracingEnabled;
  /**
   * Volatile so the unsynchronized first null check in each getter sees a fully published fetcher;
   * null means either not built yet or the last attempt returned null.
   */
  public static volatile NetworkFetcher plainProvider;
  public static volatile NetworkFetcher eagerProvider;
  public static volatile NetworkFetcher tracedProvider;
  /**
   * Lock for the traced provider; a dedicated object when the config flag is set.
   */
  public static final Object loadLock;
  static {
      // The lock is chosen once at class init: with the flag off, traced creation shares the class
      // monitor with the plain and eager getters, so all three serialize; with it on, traced
      // creation contends only with itself.
      if (ConfigStore.getInstance().getBoolean(4611713429446918144L, false))
          loadLock = new Object();
      else
          loadLock = MnshttpProvider.class;
      reflectionTracingEnabled =
          ConfigStore.getInstance().getBoolean(4611706856271183872L, false);
  }

  @Override
  public final AppModule getModule() {
    return AppModule.MNSHTTP;
  }

  @Override
  public final ModuleConfig getModuleConfig() {
    return new SimpleModuleConfig(3);
  }

  @Override
  public final ModuleListener getModuleListener() {
    return null;
  }

  /**
   * Gets the traced network fetcher provider.
   *
   * @return Traced provider.
   */
  public static NetworkFetcher getTracedProvider() {
    if (tracedProvider == null) {
      synchronized (loadLock) {
        if (tracedProvider == null) {
          tracedProvider = createProvider(AppContext.getContext(), false /* forNonUI */,
                                               true/* loadWithTrace */);
        }
      }
    }

    return tracedProvider;
  }

  /**
   * Gets the eager network fetcher provider.
   *
   * @return Eager provider.
   */
  public static NetworkFetcher getEagerProvider() {
    if (eagerProvider == null) {
      synchronized (MnshttpProvider.class) {
        if (eagerProvider == null) {
          eagerProvider = createProvider(AppContext.getContext(), true /* forNonUI */,
                                               false /* loadWithTrace */);
        }
      }
    }
    return eagerProvider;
  }

  /**
   * Builds a new fetcher on every call; only the cached getters keep the result. The factory
   * receives false as its second argument, then forNonUI, loadWithTrace and a config flag read at
   * call time.
   */
  public static NetworkFetcher createProvider(Context context, boolean forNonUI, boolean loadWithTrace) {
    // Returns before any reflection when the module is absent, so every caller must handle a null
    // fetcher.
    if (!isModuleLoaded()) {
      Logger.d("MnshttpProvider", "MNS-HTTP module not loaded");
      return null;
    }

    try {
      if (loadWithTrace && reflectionTracingEnabled) {
        PerfLogger.getInstance().recordEvent(Tracing.getInstance().currentTrace, PerfEvent.MNSHTTP_REFLECTION_START);
      }
      boolean isMnsWrapperMigrationEnabled = ConfigStore.getInstance().getBoolean(4611697434993033216L, false);
      NetworkFetcher provider = (NetworkFetcher) Class
          .forName("com.facebook.lite.mnshttp.wrapper.MnshttpWrapper")
          .getMethod("createMnshttpNetworkFetcher", Context.class, boolean.class, boolean.class,
                     boolean.class, boolean.class)
          .invoke(null, context, false, forNonUI, loadWithTrace, isMnsWrapperMigrationEnabled);
      if (loadWithTrace && reflectionTracingEnabled) {
        PerfLogger.getInstance().recordEvent(Tracing.getInstance().currentTrace, PerfEvent.MNSHTTP_REFLECTION_END);
      }
      return provider;
    } catch (Exception e) {
      Logger.e("MnshttpProvider", "Failed to instantiate provider", e);
      ErrorReporting.reporter.softReport("load_class", e, (short) 773);
      return null;
    }
  }

  /**
   * Gets the default network fetcher provider.
   *
   * @param useEagerProvider Whether the eager provider should be used.
   * @return plain or eager provider, depending on the flag
   */
  public static NetworkFetcher getProvider(boolean useEagerProvider) {

    // The eager path delegates to getEagerProvider; the plain path below mirrors it with forNonUI
    // false, and both lock on the class.
    if (useEagerProvider) {
      return getEagerProvider();
    } else {
      if (plainProvider == null) {
        synchronized (MnshttpProvider.class) {
          if (plainProvider == null) {
            plainProvider =
                createProvider(AppContext.getContext(), false /* forNonUI */, false /* loadWithTrace */);
          }
        }
      }

      return plainProvider;
    }

  }

  /**
   * The start marker is written before scheduling so it precedes any marker written after the
   * load; the load runs on the default executor for this single module.
   */
  public static void startModuleLoad(LoadMode loadMode) {
    markModuleLoadPoint(loadMode, true, false);
    ModuleLoadCallback callback = new ModuleLoadCallback(loadMode, 5);
    Tracing.prepare();
    ModuleLoader
        .scheduleLoad(callback, loadMode,
                      Collections.singleton(AppModule.MNSHTTP), LoadExecutors.defaultExecutor);
  }

  /**
   * Marks either start, success, or failure point of the module load.
   */
  public static void markModuleLoadPoint(LoadMode loadMode, boolean isStart, boolean isSuccess) {
    // Markers are written only when this flag is on and the mode is LOAD_ONLY; for example,
    // isStart false with isSuccess true writes mns_module_load_success, while isStart true ignores
    // isSuccess.
    if (ConfigStore.getInstance().getBoolean(4611697434991722496L, false)) {
      if (loadMode == LoadMode.LOAD_ONLY) {
          String moduleLoadDurationPoint = isStart ? "mns_module_load_start" :
                                                     isSuccess ? "mns_module_load_success" : "mns_module_load_failure";
          Tracing.getMarkers().markerPoint(21299203, moduleLoadDurationPoint);
      }
    }
  }

  /**
   * Asks the loader directly; createProvider calls this to decide whether reflection is attempted
   * at all.
   */
  public static boolean isModuleLoaded() {
    return ModuleLoader.isLoaded(AppModule.MNSHTTP);
  }

}
