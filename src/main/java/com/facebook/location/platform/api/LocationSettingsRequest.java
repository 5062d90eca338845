/*
 * A parcelable holding a list of location requests, stored as field 1 of the safe-parcel layout
 * with LocationRequest elements.
 */
package com.facebook.location.platform.api;

import common.SafeParcelCreator;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.microg.safeparcel.AutoSafeParcelable;
import org.microg.safeparcel.SafeParcelable;

public class LocationSettingsRequest extends AutoSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SafeParcelCreator(LocationSettingsRequest.class);
    @SafeParcelable.Field(subClass = LocationRequest.class, value = 1)
    public List locationRequests;

    {
        // The instance initializer runs for every constructor, so the list starts empty rather
        // than null.
        this.locationRequests = new ArrayList();
    }
}
