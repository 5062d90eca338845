package com.facebook.privacy.zone.policy;

import android.os.Parcel;
import android.os.Parcelable;

import common.IndexedParcelableCreator;

/**
 * The privacy zone policy a ZonedValue travels under. No part of a policy is read anywhere in this
 * build, so it carries no state: it writes nothing, and all policies are equal.
 */
public final class ZonePolicy implements Parcelable {
    public static final Parcelable.Creator CREATOR = new IndexedParcelableCreator(45);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ZonePolicy;
    }

    @Override
    public int hashCode() {
        return 45;
    }
}
