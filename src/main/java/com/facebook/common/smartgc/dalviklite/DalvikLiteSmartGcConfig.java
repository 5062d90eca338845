/*
 * Mutable set of GC options for DalvikLiteSmartGc.badTimeToDoGc. Each setter assigns one public
 * field and returns this, so calls chain, as in new
 * DalvikLiteSmartGcConfig().setConcurrentGcThreshold(5).setDisableGcConcurrent(true). Fields left
 * unset keep Java defaults of false and 0.
 */
package com.facebook.common.smartgc.dalviklite;

public class DalvikLiteSmartGcConfig {

  public boolean disableGcConcurrent;
  public int concurrentGcThreshold;
  public boolean disableNativeGcLogic;
  public boolean growHeapAggresivly;
  public boolean disableMinConcurrent;

  /**
   * No range check is made, so zero or negative thresholds are stored as given.
   */
  public DalvikLiteSmartGcConfig setConcurrentGcThreshold(int concurrentGcThreshold) {
    this.concurrentGcThreshold = concurrentGcThreshold;
    return this;
  }

  public DalvikLiteSmartGcConfig setDisableGcConcurrent(boolean disableGcConcurrent) {
    this.disableGcConcurrent = disableGcConcurrent;
    return this;
  }

  public DalvikLiteSmartGcConfig setDisableMinConcurrent(boolean disableMinConcurrent) {
     this.disableMinConcurrent = disableMinConcurrent;
     return this;
   }

  public DalvikLiteSmartGcConfig setDisableNativeGcLogic(boolean disableNativeGcLogic) {
    this.disableNativeGcLogic = disableNativeGcLogic;
    return this;
  }

  public DalvikLiteSmartGcConfig setGrowHeapAggresivly(boolean growHeapAggresivly) {
    this.growHeapAggresivly = growHeapAggresivly;
    return this;
  }

  /**
   * Prints every field as name: value inside brackets after the simple class name, e.g. "[
   * DalvikLiteSmartGcConfig disableGcConcurrent: false concurrentGcThreshold: 0 ... ]".
   */
  @Override
  public String toString() {
    return "[ " + getClass().getSimpleName() + " disableGcConcurrent: " + disableGcConcurrent +
        " concurrentGcThreshold: " + concurrentGcThreshold +
        " disableNativeGcLogic: " + disableNativeGcLogic +
        " growHeapAggresivly: " + growHeapAggresivly +
        " disableMinConcurrent: " + disableMinConcurrent +
        " ]";
  }
}
