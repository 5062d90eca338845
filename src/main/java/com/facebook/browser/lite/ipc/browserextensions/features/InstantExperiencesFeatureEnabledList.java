/*
 * Holds named feature flags as a string-to-Boolean map and carries them across processes as a
 * Parcelable, rebuilding the map from the parcel on the receiving side.
 */
package com.facebook.browser.lite.ipc.browserextensions.features;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class InstantExperiencesFeatureEnabledList implements Parcelable{

  private Map<String, Boolean> featureFlags;
  public static final Parcelable.Creator<InstantExperiencesFeatureEnabledList> CREATOR =
      new InstantExperiencesFeatureEnabledListCreator();

  public InstantExperiencesFeatureEnabledList() {
    this.featureFlags = new HashMap<String, Boolean>();
  }

  public InstantExperiencesFeatureEnabledList(Parcel parcel) {
    // Reads back the single map that writeToParcel writes.
    this.featureFlags = parcel.readHashMap(String.class.getClassLoader());
  }

  public final boolean isFeatureEnabled(String featureName) {
    // An absent name yields null here, and unboxing it throws NullPointerException.
    return featureFlags.get(featureName).booleanValue();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeMap(featureFlags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
