package com.facebook.iabadscontext;

import android.os.Parcel;
import android.os.Parcelable;

import shared.MultiTypeCreator;

/**
 * Parcelable enum, written as its constant's name. No constant is named anywhere in this build, so
 * none is declared here.
 */
public enum MessagingExtensionType implements Parcelable {
    ;

    public static final Parcelable.Creator CREATOR = new MultiTypeCreator(31);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name());
    }
}
