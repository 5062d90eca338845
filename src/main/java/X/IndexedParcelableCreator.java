/*
 * Rebuilds parcelled objects and makes their arrays, choosing the class by the index fixed at
 * construction. Both methods switch on that same index, so a class added here needs a case in
 * each.
 */
package X;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.lite.notification.NotificationLogObject;

/**
 * A Parcelable.Creator shared by several parcelable classes: the index given at construction picks
 * the class. Index 5 is NotificationLogObject.
 */
public final class IndexedParcelableCreator implements Parcelable.Creator<Object> {
    public final int index;

    public IndexedParcelableCreator(int index) {
        this.index = index;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Only index 5 is known; any other index throws instead of returning null, so a creator
        // built with an unknown index fails on its first use.
        switch (index) {
            case 5:
                return new NotificationLogObject(parcel);
            default:
                throw new IllegalStateException("No parcelable class at index " + index);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (index) {
            case 5:
                return new NotificationLogObject[size];
            default:
                throw new IllegalStateException("No parcelable class at index " + index);
        }
    }
}
