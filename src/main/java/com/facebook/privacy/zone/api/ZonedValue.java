/*
 * Carries a value of any type together with a ZonePolicy and a label, and lets the trio cross a
 * Parcel. writeToParcel writes the value's class name, the value, the policy and the label in that
 * order, and the Parcel constructor reads them back in the same order. A missing class name,
 * policy or label makes reading throw.
 */
package com.facebook.privacy.zone.api;

import common.IndexedParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.privacy.zone.policy.ZonePolicy;

public final class ZonedValue implements Parcelable {
    public static final Creator CREATOR = new IndexedParcelableCreator(44);
    public final ZonePolicy zonePolicy;
    public final String label;
    public final Object value;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Object obj = this.value;
        // The class name is written first so the reader can pick the right class loader.
        parcel.writeString(obj == null ? "NULL" : obj.getClass().getName());
        // These four writes must stay in step with the reads in the Parcel constructor, or every
        // later field is read from the wrong position.
        parcel.writeValue(this.value);
        parcel.writeParcelable(this.zonePolicy, i);
        parcel.writeString(this.label);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public ZonedValue(Parcel parcel) throws ClassNotFoundException {
        String readString = parcel.readString();
        if (readString == null) {
            throw new IllegalStateException("Required value was null.");
        }
        ClassLoader classLoader;
        // The marker for a null value skips the class lookup, so readValue gets a null class
        // loader.
        if (readString.equals("NULL")) {
            classLoader = null;
        } else {
            classLoader = Class.forName(readString).getClassLoader();
        }
        Object readValue = parcel.readValue(classLoader);
        // The policy is read with ZonePolicy's own loader, whatever loader the value needed.
        classLoader = ZonePolicy.class.getClassLoader();
        Parcelable readParcelable = parcel.readParcelable(classLoader);
        if (readParcelable == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        ZonePolicy zonePolicy = (ZonePolicy) readParcelable;
        String readString2 = parcel.readString();
        if (readString2 == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        this.value = readValue;
        this.zonePolicy = zonePolicy;
        this.label = readString2;
    }

    public ZonedValue(ZonePolicy zonePolicy, Object obj) {
        this.value = obj;
        this.zonePolicy = zonePolicy;
        // Values built here always carry this label, which the Parcel constructor then restores
        // unchanged.
        this.label = "UNKNOWN";
    }
}
