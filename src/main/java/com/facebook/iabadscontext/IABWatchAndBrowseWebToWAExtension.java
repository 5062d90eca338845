/*
 * Holds one required messagingExtensionType value and hands its parcel form entirely to that
 * value's own writeToParcel.
 */
package com.facebook.iabadscontext;

import shared.Checks;
import shared.MultiTypeCreator;
import shared.ParcelableModel;

import android.os.Parcel;
import android.os.Parcelable;

public final class IABWatchAndBrowseWebToWAExtension extends ParcelableModel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MultiTypeCreator(27);
    public final MessagingExtensionType messagingExtensionType;

    /**
     * messagingExtensionType is passed to Checks.requireNonNullParameter; hashCode dereferences it
     * directly and would throw on null.
     */
    public IABWatchAndBrowseWebToWAExtension(MessagingExtensionType messagingExtensionType) {
        Checks.requireNonNullParameter(messagingExtensionType, 1);
        this.messagingExtensionType = messagingExtensionType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The field is compared with != rather than equals, so two instances are equal only when
        // they hold the very same messagingExtensionType object.
        if (!(obj instanceof IABWatchAndBrowseWebToWAExtension) || this.messagingExtensionType != ((IABWatchAndBrowseWebToWAExtension) obj).messagingExtensionType) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.messagingExtensionType.hashCode();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Checks.requireNonNullParameter(parcel, 0);
        // Nothing is written before or after the delegated call, so this class adds no marker or
        // field of its own.
        this.messagingExtensionType.writeToParcel(parcel, flags);
    }
}
