package com.facebook.location.platform.api;

import android.os.Parcelable;

import common.SafeParcelCreator;

import org.microg.safeparcel.AutoSafeParcelable;

/**
 * One location fix of a LocationResult. No field of it is read anywhere in this build.
 */
public class Location extends AutoSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SafeParcelCreator(Location.class);
}
