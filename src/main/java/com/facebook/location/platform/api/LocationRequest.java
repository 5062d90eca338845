/*
 * A parcelable with no declared fields, whose object methods all work from constants. Any two
 * instances of exactly this class are equal, while subclass instances are not.
 */
package com.facebook.location.platform.api;

import common.SafeParcelCreator;

import android.os.Parcelable;

import org.microg.safeparcel.AutoSafeParcelable;

public class LocationRequest extends AutoSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SafeParcelCreator(LocationRequest.class);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Only constants go into this value, so every instance gets the same hash code, which
        // stays consistent with equals treating them all as equal.
        return ((1801257929 + (int) (0L >>> 32)) * 31 * 31 - 1) * 31;
    }

    @Override
    public final String toString() {
        // Prints fixed default values rather than any state, since the class declares no fields.
        return "LocationRequest{mDesiredAccuracy=" + 2 + ", mMaxPowerUse=" + 1 + ", mProvider='" + (String) null + '\'' + ", mIsOpportunistic=" + false + ", mDesiredIntervalSec=" + 0 + ", mDesiredSmallestDistanceMeters=" + 0 + ", mMaxDurationSec=" + 0L + ", mNumLocations=" + 0 + ", mBatchDurationSec=" + 0 + ", mMaxIntervalSec=" + -1 + ", mExtraParams=" + (Object) null + '}';
    }
}
