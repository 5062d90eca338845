/*
 * Holds a SigquitConfig and exposes a set of native entry points that set up, start, stop and
 * clean up SIGQUIT-based ANR detection, while sigquitDetected only logs that a detection call
 * arrived. Setup passes app identity, thread priority, feature flags and a dump directory to
 * native code in one call.
 */
package com.facebook.acra.anr.sigquit;

import X.Logger;
import X.SigquitConfig;

import android.os.SystemClock;

public class SigquitDetector {

  /** The configuration for this detector */
  public SigquitConfig config;

  /** The singleton instance of this detector */
  public static SigquitDetector sInstance;

  static {
    System.getProperty("java.vm.version");
  }

  /**
   * Stores the given config as is, with no null check.
   */
  public SigquitDetector(SigquitConfig config) {
    this.config = config;
  }

  // Called from native
  private void sigquitDetected(String filename,
                               String processName,
                               boolean isImportant,
                               boolean isDebugger) {
    Logger.log("SigquitBasedANRDetector", "On sigquitDetected call");
    SystemClock.uptimeMillis();
  }

  /**
   * Receives the object to bind as instance, alongside the app and build identity strings and the
   * dump directory.
   */
  public static native void nativeInit(
      Object instance,
      boolean disableJniGlobalDesc,
      int utilityThreadPriority,
      String packageName,
      String versionName,
      String buildId,
      String processName,
      boolean detectionEnabled,
      boolean loggingEnabled,
      boolean toolCheckEnabled,
      boolean useVmSignalChaining,
      boolean useSigFlagRestart,
      String dumpDir,
      boolean tryUidFileApp);

  public static native void nativeStartDetector();

  public static native void nativeStopDetector();

  public static native boolean nativeHookMethods();

  public static native void nativeAddSignalHandler();

  public static native void nativeCleanupAppStateFile();
}
