package com.facebook.browser.lite.ipc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An entry of the in-app browser's prefetch cache, passed between processes. No field of it is
 * read anywhere in this build, so it carries none and its Parcel form is empty.
 */
public final class PrefetchCacheEntry implements Parcelable {

    public PrefetchCacheEntry(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
