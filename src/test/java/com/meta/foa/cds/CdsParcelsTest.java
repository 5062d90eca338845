/*
 * Round-trips each bottom-sheet value through a Parcel and its CREATOR, and checks how the
 * float-backed values compare. roundTrip is the shared path: it writes the value, rewinds, reads
 * it back and fails if the read leaves bytes behind.
 */
package com.meta.foa.cds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import X.NoDismissCallback;

import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The bottom-sheet values come back through their CREATORs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CdsParcelsTest {

    private static Object roundTrip(Parcelable value) throws Exception {
        // CREATOR is a public static field, so getField finds it on the runtime class and get
        // takes null as the instance.
        Parcelable.Creator creator = (Parcelable.Creator) value.getClass().getField("CREATOR").get(null);
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the position at the end; without the rewind, createFromParcel would start
        // reading from there.
        parcel.setDataPosition(0);
        Object read = creator.createFromParcel(parcel);
        // Catches a reader that takes fewer values than writeToParcel wrote.
        assertEquals("unread bytes", 0, parcel.dataAvail());
        parcel.recycle();
        return read;
    }

    @Test
    public void everyValueComesBackThroughItsCreator() throws Exception {
        Parcelable[] values = {new CdsBottomSheetDimmingBehaviour$FixedAlpha(0.25F), new CdsBottomSheetTopSpan$Dp(48),
            new CdsBottomSheetTopSpan$ScreenPercent(0.4F)};
        for (Parcelable value : values) {
            assertEquals(value, roundTrip(value));
        }
        // A freshly made Default and NoDismissCallback.INSTANCE must come back as these exact
        // shared instances, not as equal copies.
        assertSame(CdsBottomSheetDimmingBehaviour$Default.DEFAULT, roundTrip(new CdsBottomSheetDimmingBehaviour$Default()));
        assertSame(CdsOpenScreenDismissCallback.NONE, roundTrip(NoDismissCallback.INSTANCE));

        CdsOpenScreenConfig$BottomSheetMargins margins =
                (CdsOpenScreenConfig$BottomSheetMargins) roundTrip(new CdsOpenScreenConfig$BottomSheetMargins(1, 2, 3, 4));
        // The fields are checked one by one, so a reader that swaps the order of the four ints
        // shows up here.
        assertEquals(1, margins.marginStart);
        assertEquals(2, margins.marginTop);
        assertEquals(3, margins.marginEnd);
        assertEquals(4, margins.marginBottom);
    }

    @Test
    public void alphaAndPercentCompareLikeFloatCompare() {
        assertEquals(new CdsBottomSheetDimmingBehaviour$FixedAlpha(0.5F), new CdsBottomSheetDimmingBehaviour$FixedAlpha());
        // NaN equals NaN but 0.0F and -0.0F differ, as with Float.compare; plain == gives the
        // reverse in both cases.
        assertEquals(new CdsBottomSheetDimmingBehaviour$FixedAlpha(Float.NaN),
                new CdsBottomSheetDimmingBehaviour$FixedAlpha(Float.NaN));
        assertNotEquals(new CdsBottomSheetDimmingBehaviour$FixedAlpha(0.0F),
                new CdsBottomSheetDimmingBehaviour$FixedAlpha(-0.0F));
        assertNotEquals(new CdsBottomSheetTopSpan$ScreenPercent(0.0F), new CdsBottomSheetTopSpan$ScreenPercent(-0.0F));
        assertNotEquals(new CdsBottomSheetTopSpan$Dp(1), new CdsBottomSheetTopSpan$Dp(2));
    }
}
