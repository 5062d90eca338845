package com.facebook.videolite.transcoder.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Spherical (360 degree) metadata of a video being transcoded. No field of it is read anywhere in
 * this build, so it carries none and its Parcel form is empty.
 */
public final class SphericalMetadata implements Parcelable {

    public SphericalMetadata(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
