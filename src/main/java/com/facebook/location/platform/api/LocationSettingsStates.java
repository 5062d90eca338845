/*
 * A parcelable type with no declared fields; CREATOR builds instances through SafeParcelCreator.
 */
package com.facebook.location.platform.api;

import common.SafeParcelCreator;

import android.os.Parcelable;

import org.microg.safeparcel.AutoSafeParcelable;

public class LocationSettingsStates extends AutoSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SafeParcelCreator(LocationSettingsStates.class);
}
