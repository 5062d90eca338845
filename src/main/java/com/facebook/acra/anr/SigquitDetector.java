/*
 * Connects Java to a native SIGQUIT detector. Static native methods set up, start and stop the
 * detector. The native side reports each signal through the static onSigquitDetected, which hands
 * the ANR details and thread dump to the shared instance's sigquitDetected.
 */
package com.facebook.acra.anr;

import X.Logger;
import X.SigquitListener;

import android.os.SystemClock;

public class SigquitDetector {
  /**
   * The static callback goes through this field, so it must point to a detector before any signal
   * is reported.
   */
  public static SigquitDetector sInstance;

  private SigquitListener mListener;

  private static native void nativeAddSignalHandler();

  private static native void nativeCleanupAppStateFile();

  private static native boolean nativeHookMethods();

  public static native void nativeInit(Object detector, boolean firstFlag, int apiLevel, String firstPath,
      String secondPath, String thirdPath, String fourthPath, boolean secondFlag, boolean thirdFlag,
      boolean fourthFlag, boolean fifthFlag, String fifthPath, boolean sixthFlag, boolean seventhFlag);

  private static native void nativeStartDetector();

  private static native void nativeStopDetector();

  static {
    System.getProperty("java.vm.version");
  }

  public SigquitDetector(final SigquitListener listener) {
    this.mListener = listener;
  }

  // Called from native code when a SIGQUIT is caught.
  private static void onSigquitDetected(final String anrDetails, final String threadDump) {
    sInstance.sigquitDetected(anrDetails, threadDump);
  }

  private void sigquitDetected(final String anrDetails, final String threadDump) {
    Logger.A0C("SigquitBasedANRDetector", "On sigquitDetected call");

    // uptimeMillis counts from boot and stops during deep sleep, so wall-clock changes do not
    // affect it.
    final long currentTs = SystemClock.uptimeMillis();

  }
}
