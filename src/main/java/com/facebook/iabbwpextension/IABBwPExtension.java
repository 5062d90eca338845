package com.facebook.iabbwpextension;

import android.os.Parcel;
import android.os.Parcelable;

import common.IndexedParcelableCreator;

/**
 * The extension part of an IABBwPContext. No field of it is read anywhere in this build, so it
 * carries none: it writes nothing, and all instances are equal.
 */
public final class IABBwPExtension implements Parcelable {
    public static final Parcelable.Creator CREATOR = new IndexedParcelableCreator(38);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IABBwPExtension;
    }

    @Override
    public int hashCode() {
        return 38;
    }
}
