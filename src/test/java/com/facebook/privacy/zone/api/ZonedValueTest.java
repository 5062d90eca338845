/*
 * Checks that ZonedValue survives a Parcel write and read. roundTrip writes a value, rewinds,
 * reads it back through CREATOR and requires every byte to be consumed. The rejection test writes
 * parcels by hand that go null at one field after another. Its write order shows the layout the
 * creator reads: a type-name string, the value, a parcelable zone policy, then a label string.
 */
package com.facebook.privacy.zone.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.os.Parcel;

import com.facebook.privacy.zone.policy.ZonePolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A zoned value crosses a Parcel with its zone policy and label. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZonedValueTest {

    /**
     * Writing leaves the position at the end, so it must be reset to 0 before reading. The
     * dataAvail check catches a reader that takes fewer fields than the writer wrote.
     */
    private static ZonedValue roundTrip(ZonedValue value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ZonedValue read = (ZonedValue) ZonedValue.CREATOR.createFromParcel(parcel);
        assertEquals("unread bytes", 0, parcel.dataAvail());
        parcel.recycle();
        return read;
    }

    @Test
    public void aZonedValueKeepsItsZoneValueAndLabel() {
        ZonedValue read = roundTrip(new ZonedValue(new ZonePolicy(), 42L));
        assertEquals(new ZonePolicy(), read.zonePolicy);
        assertEquals(42L, read.value);
        // The two-argument constructor is given no label, yet the copy reads "UNKNOWN", so the
        // default label is written and read like the other fields.
        assertEquals("UNKNOWN", read.label);
        // A null value must also come back null without losing the policy.
        ZonedValue empty = roundTrip(new ZonedValue(new ZonePolicy(), null));
        assertNull(empty.value);
        assertEquals(new ZonePolicy(), empty.zonePolicy);
    }

    @Test
    public void aParcelWithoutTypeNameZoneOrLabelIsRejected() {
        Parcel parcel = Parcel.obtain();
        // A null type name alone makes the creator throw IllegalStateException before any later
        // field is read.
        parcel.writeString(null);
        parcel.setDataPosition(0);
        assertThrows(IllegalStateException.class, () -> ZonedValue.CREATOR.createFromParcel(parcel));

        // The same parcel is reused: each case rewinds and overwrites from position 0.
        parcel.setDataPosition(0);
        parcel.writeString("NULL");
        parcel.writeValue(null);
        // With a type name and value present, a null zone policy fails with
        // IllegalArgumentException.
        parcel.writeParcelable(null, 0);
        parcel.setDataPosition(0);
        assertThrows(IllegalArgumentException.class, () -> ZonedValue.CREATOR.createFromParcel(parcel));

        parcel.setDataPosition(0);
        parcel.writeString("NULL");
        parcel.writeValue(null);
        parcel.writeParcelable(new ZonePolicy(), 0);
        // With a policy present, only the label is missing, and a null label is refused too.
        parcel.writeString(null);
        parcel.setDataPosition(0);
        assertThrows(IllegalArgumentException.class, () -> ZonedValue.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}
