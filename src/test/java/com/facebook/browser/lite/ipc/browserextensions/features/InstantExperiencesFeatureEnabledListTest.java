/*
 * Checks that the feature list built from a parcelled map of flags keeps true and false values
 * through a second write and read. It also checks that asking for a flag the map lacks throws a
 * NullPointerException, not false.
 */
package com.facebook.browser.lite.ipc.browserextensions.features;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InstantExperiencesFeatureEnabledListTest {

    /** Flags survive the trip between processes; a name never set is an error, not false. */
    @Test
    public void answersTheFlagsItWasSentAndRejectsOthers() {
        Map<String, Boolean> flags = new HashMap<>();
        flags.put("autofill", true);
        flags.put("payments", false);
        Parcel in = Parcel.obtain();
        // The creator reads the flags from a map written with writeMap.
        in.writeMap(flags);
        in.setDataPosition(0);
        InstantExperiencesFeatureEnabledList list = InstantExperiencesFeatureEnabledList.CREATOR.createFromParcel(in);
        Parcel out = Parcel.obtain();
        // A second round trip shows that writeToParcel writes the same form the creator reads.
        list.writeToParcel(out, 0);
        out.setDataPosition(0);
        InstantExperiencesFeatureEnabledList copy = InstantExperiencesFeatureEnabledList.CREATOR.createFromParcel(out);

        assertTrue(copy.isFeatureEnabled("autofill"));
        // A flag stored as false answers false, which is distinct from a missing one.
        assertFalse(copy.isFeatureEnabled("payments"));
        // A missing name throws, so callers must ask only for flags they know were sent.
        assertThrows(NullPointerException.class, () -> copy.isFeatureEnabled("location"));
        assertThrows(NullPointerException.class,
                () -> new InstantExperiencesFeatureEnabledList().isFeatureEnabled("autofill"));
        in.recycle();
        out.recycle();
    }
}
