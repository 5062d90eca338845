/*
 * A parcelable with no declared fields, built by CREATOR through SafeParcelCreator.
 */
package com.facebook.location.platform.api;

import common.SafeParcelCreator;

import android.os.Parcelable;

import org.microg.safeparcel.AutoSafeParcelable;

public class LocationContext extends AutoSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SafeParcelCreator(LocationContext.class);
}
