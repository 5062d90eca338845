/*
 * A parcelable holding a list of locations. The list is field 1 of the safe-parcel layout with
 * Location as its element type, and CREATOR builds instances through SafeParcelCreator.
 */
package com.facebook.location.platform.api;

import common.SafeParcelCreator;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.microg.safeparcel.AutoSafeParcelable;
import org.microg.safeparcel.SafeParcelable;

public class LocationResult extends AutoSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SafeParcelCreator(LocationResult.class);

    @SafeParcelable.Field(subClass = Location.class, value = 1)
    public List locations;

    public LocationResult() {
        // Starts empty, so toString prints [] rather than null for a freshly built result.
        this.locations = new ArrayList();
    }

    @Override
    public final String toString() {
        return "LocationResult{mLocations=" + this.locations + ", mExtras=" + (Object) null + '}';
    }
}
