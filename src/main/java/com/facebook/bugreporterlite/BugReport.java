package com.facebook.bugreporterlite;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bug report on its way to the reporting screen. No field of it is read anywhere in this build,
 * so it carries none and its Parcel form is empty.
 */
public final class BugReport implements Parcelable {

    public BugReport(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
