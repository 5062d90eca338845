/*
 * Wraps the push service's answer, a single Bundle, so it can cross a binder call: writeToParcel
 * writes the bundle and CREATOR rebuilds the result from it.
 */
package com.facebook.push.fbns.ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The answer of the push service to an FbnsAIDLRequest.
 */
public final class FbnsAIDLResult implements Parcelable {
    public final Bundle bundle;

    public FbnsAIDLResult(Bundle bundle) {
        this.bundle = bundle;
    }

    public FbnsAIDLResult(Parcel parcel) {
        // Reads with this class's loader so Parcelable values inside the bundle can be unpacked; a
        // null bundle that was written reads back as null.
        this.bundle = parcel.readBundle(FbnsAIDLResult.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(bundle);
    }

    public static final Parcelable.Creator<FbnsAIDLResult> CREATOR =
            new Parcelable.Creator<FbnsAIDLResult>() {
                @Override
                public FbnsAIDLResult createFromParcel(Parcel parcel) {
                    return new FbnsAIDLResult(parcel);
                }

                @Override
                public FbnsAIDLResult[] newArray(int size) {
                    return new FbnsAIDLResult[size];
                }
            };
}
