/*
 * Loads the msys module and hands out its manager, caching the load status in loadResult. loadMsys
 * may force a module load during test runs, records perf events around a module check, and reports
 * whether MsysManagerHolder has a manager. On success it runs three manager setup steps before
 * caching SUCCESS. getMsysManager calls loadMsys and returns either the real manager or a
 * FailedMsysManager labeled with the status. All three static methods are synchronized on the
 * class, so they never run concurrently with each other.
 */
package com.facebook.lite.msys.provider;

import common.AppModule;
import common.BuildInfo;
import common.ConfigStore;
import common.ErrorReporting;
import common.EventLog;
import common.FailedMsysManager;
import common.FeatureGates;
import common.LoadStatus;
import common.ModuleConfig;
import common.ModuleListener;
import common.ModuleLoader;
import common.ModuleProvider;
import common.MsysLoadReporter;
import common.MsysManager;
import common.MsysManagerHolder;
import common.PerfEvent;
import common.PerfLogger;

import com.facebook.lite.testing.TestRun;

import java.util.HashMap;

/**
 * Provides the msys module and its manager.
 *
 * A placeholder manager is returned if the module could not be loaded.
 */
public enum MsysProvider implements ModuleProvider {

  PROVIDER;

  /** Cached load result */
  public static volatile Integer loadResult = null;

  @Override
  public final AppModule getModule() {
    return AppModule.MSYS;
  }

  @Override
  public final ModuleConfig getModuleConfig() {
    return null;
  }

  @Override
  public final ModuleListener getModuleListener() {
    return null;
  }



  /**
   * Reads only the cache and never triggers loading.
   */
  public static synchronized boolean isMsysLoaded() {
    return loadResult == LoadStatus.SUCCESS;
  }

    public static synchronized Integer loadMsys() {
    if (loadResult == null) {
      boolean shouldLoadMsys = false;

      /**
       * Check that this is a test run, in which case check the status of the flag
       * facebook.lite.EnableMsys.
       */
      if (TestRun.isTestRun() && TestRun.isFlagEnabled("facebook.lite.EnableMsys") == true) {
        // A forced load happens only in a test run with this flag enabled; otherwise the module
        // must already be loaded.
        shouldLoadMsys = true;
      }

      // A failed forced load is rethrown as a RuntimeException, which leaves loadResult null.
      if (shouldLoadMsys && !ModuleLoader.isLoaded(AppModule.MSYS)) {
        try {
          ModuleLoader.getInstance().load("msys");
        } catch (Exception e) {
          RuntimeException runtimeException = new RuntimeException(
            "Failed to load msys module", e
          );
          throw runtimeException;
        }
      }

      // Internal build only assertion
      if (BuildInfo.INSTANCE.isInternalBuild() && FeatureGates.isEnabled(3240)) {
        EventLog.log(
            "ArmadilloStartupGuard",
            "Armadillo code is running on startup",
            new Exception());
        ErrorReporting.reporter
            .softReport("armadillo-code-run-on-startup", new Exception(), (short) 811);
      }

      PerfLogger.getInstance().recordEvent(PerfEvent.ARMADILLO_MSYS_LOAD_START);
      try {
        PerfLogger.getInstance().recordEvent(PerfEvent.ARMADILLO_MODULARITY_CHECK_START);
        try {
          // Returning here does not set loadResult; the outer finally still logs the end event
          // with is_msys_manager_load_succeeded false.
          if (!ModuleLoader.isLoaded(AppModule.MSYS)) {
            EventLog.log("MsysProvider", "skip manager creation - module not loaded");
            return LoadStatus.FAILED_MODULE_NOT_LOADED;
          }
        } finally {
          PerfLogger.getInstance().recordEvent(PerfEvent.ARMADILLO_MODULARITY_CHECK_END);
        }

        // The manager is not built here; only the holder's created flag decides between the two
        // outcomes.
        boolean managerCreated = MsysManagerHolder.created;
        if (!managerCreated) {
          EventLog.log("MsysProvider", "manager failed to create");
        }

        // The report always passes SUCCESS as the status argument, even when no manager exists;
        // the second argument carries the manager result.
        MsysLoadReporter.reportLoad(LoadStatus.SUCCESS, managerCreated);

        if (managerCreated) {
          MsysManager manager = MsysManagerHolder.manager;

          // Register android listener for ActOverUnity
          manager.registerActOverUnityListeners();

          // Configure DNS for the advanced crypto transport
          manager.configureAdvancedCryptoTransportDns();

          // load the webp library
          manager.loadWebPLibrary();

          // Cached only after all three setup calls return; if one throws, loadResult stays null
          // and the exception propagates once the finally block has logged the end event.
          loadResult = LoadStatus.SUCCESS;
          return loadResult;
        }
        loadResult = LoadStatus.FAILED_CLASS_INITIALIZATION;
        return loadResult;
      } finally {
        // Runs on every exit from the try block, so each start event above is paired with an end
        // event.
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("is_msys_manager_load_succeeded", loadResult == LoadStatus.SUCCESS);
        PerfLogger.getInstance().recordEvent(
            null,
            PerfEvent.ARMADILLO_MSYS_LOAD_END,
            extras);
      }
    } else if (loadResult == LoadStatus.SUCCESS) {
      // On calls after a cached success, listener registration is repeated only when this config
      // flag is on.
      boolean shouldEagerlyRegisterGatekeeper = ConfigStore.getInstance().getBoolean(4611709327485698048L, false);
      if (shouldEagerlyRegisterGatekeeper) {
        // register android listener for ActOverUnity
        MsysManagerHolder.manager.registerActOverUnityListeners();
      }
    }

    return loadResult;
  }

  /**
   * Gets the manager instance wrapped by a {@code null}-object in case the module is not loaded.
   */
  public static synchronized MsysManager getMsysManager() {
    // The first call here triggers loading.
    Integer managerStatus= loadMsys();
     if (managerStatus == LoadStatus.SUCCESS) {
      return MsysManagerHolder.manager;
    } else {
      String statusName;
      if (managerStatus != null) {
        // Turns the numeric status into a label; for example, 2 produces
        // load-failed-FAILED_CLASS_INITIALIZATION.
        switch (managerStatus.intValue()) {
          case 1:
            statusName = "FAILED_MODULE_NOT_LOADED";
            break;
          case 2:
            statusName = "FAILED_CLASS_INITIALIZATION";
            break;
          case 3:
            statusName = "FAILED_DUMMY_PROVIDER";
            break;
          default:
            statusName = "SUCCESS";
            break;
        }
      } else {
        statusName = "null";
      }
      return new FailedMsysManager("load-failed-" + statusName);
    }
  }
}
