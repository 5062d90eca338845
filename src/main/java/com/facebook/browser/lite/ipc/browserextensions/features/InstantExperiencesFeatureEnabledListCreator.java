/*
 * Parcelable.Creator that turns a parcel back into an InstantExperiencesFeatureEnabledList by
 * handing the parcel to that class's Parcel constructor, which reads whatever fields it needs.
 */
package com.facebook.browser.lite.ipc.browserextensions.features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds an {@link InstantExperiencesFeatureEnabledList} from its Parcel form.
 */
public final class InstantExperiencesFeatureEnabledListCreator
        implements Parcelable.Creator<InstantExperiencesFeatureEnabledList> {
    @Override
    public InstantExperiencesFeatureEnabledList createFromParcel(Parcel in) {
        return new InstantExperiencesFeatureEnabledList(in);
    }

    /**
     * Returns an array of the given size with every slot null; a negative size throws
     * NegativeArraySizeException.
     */
    @Override
    public InstantExperiencesFeatureEnabledList[] newArray(int size) {
        return new InstantExperiencesFeatureEnabledList[size];
    }
}
