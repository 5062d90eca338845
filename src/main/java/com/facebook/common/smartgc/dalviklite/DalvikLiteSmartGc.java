/*
 * Static entry points for garbage-collection timing hints: every method here has an empty body,
 * and the support check always returns false.
 */
package com.facebook.common.smartgc.dalviklite;

public class DalvikLiteSmartGc {

  private DalvikLiteSmartGc() {
  }

  public static void initialize() {
  }

  public static void badTimeToDoGc(DalvikLiteSmartGcConfig config) {
  }

  public static void notAsBadTimeToDoGc() {
  }

  public static boolean checkIfPlatformIsSupportedAndInitialized() {
    return false;
  }
}
