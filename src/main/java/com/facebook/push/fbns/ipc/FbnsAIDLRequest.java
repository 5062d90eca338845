package com.facebook.push.fbns.ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A request to the push service over its AIDL interface; bundle holds the request's arguments
 * (null for none).
 */
public final class FbnsAIDLRequest implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new FbnsAIDLRequest(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new FbnsAIDLRequest[size];
        }
    };
    public final Bundle bundle;

    public FbnsAIDLRequest(Parcel parcel) {
        this.bundle = parcel.readBundle(FbnsAIDLRequest.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(bundle);
    }
}
