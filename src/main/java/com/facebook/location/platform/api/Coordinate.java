/*
 * A parcelable with no declared fields. CREATOR builds it through SafeParcelCreator, and toString
 * prints fixed zero values for each field it names.
 */
package com.facebook.location.platform.api;

import common.SafeParcelCreator;

import android.os.Parcelable;

import org.microg.safeparcel.AutoSafeParcelable;

public class Coordinate extends AutoSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SafeParcelCreator(Coordinate.class);

    @Override
    public final String toString() {
        return "Coordinate{timeStamp=" + 0L + ", utcTimeStamp=" + 0L + ", x=" + 0.0 + ", y=" + 0.0 + ", confidence=" + 0.0F + '}';
    }
}
