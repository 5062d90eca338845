package com.facebook.lite.components.scroll.twowayview;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Saved state of a TwoWayLayoutManager (a top-level class: TwoWayLayoutManager must not declare a
 * nested SavedState). No field of it is read anywhere in this build, so it carries none and its
 * Parcel form is empty.
 */
public final class TwoWayLayoutManager$SavedState implements Parcelable {

    public TwoWayLayoutManager$SavedState(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
