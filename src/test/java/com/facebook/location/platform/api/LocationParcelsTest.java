/*
 * Round-trips location parcelables through a Robolectric Parcel. roundTrip writes a value, rewinds
 * the parcel, rebuilds the value through the given CREATOR and checks that no written bytes were
 * left unread. The tests use it for a result holding locations and for a request, both alone and
 * nested in a settings request, then compare sizes, element types, equality, hash codes and text.
 */
package com.facebook.location.platform.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Location requests and results travel as safe parcels through their CREATORs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationParcelsTest {

    /**
     * The raw Creator type lets one helper serve every parcelable, so each caller casts the Object
     * it returns to the type it expects.
     */
    private static Object roundTrip(Parcelable value, Parcelable.Creator creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so without rewinding to 0 the
        // CREATOR would start reading past everything written.
        parcel.setDataPosition(0);
        Object read = creator.createFromParcel(parcel);
        // A nonzero dataAvail means the CREATOR read fewer bytes than writeToParcel wrote.
        assertEquals("unread bytes", 0, parcel.dataAvail());
        parcel.recycle();
        return read;
    }

    @Test
    public void aResultKeepsItsLocations() {
        LocationResult result = new LocationResult();
        result.locations.add(new Location());
        result.locations.add(new Location());
        LocationResult read = (LocationResult) roundTrip(result, LocationResult.CREATOR);
        assertEquals(2, read.locations.size());
        assertTrue(read.locations.get(1) instanceof Location);
        // An empty result is round-tripped too, and it must come back with a list that exists and
        // has zero elements.
        assertTrue(((LocationResult) roundTrip(new LocationResult(), LocationResult.CREATOR)).locations.isEmpty());
    }

    @Test
    public void aRequestComesBackInsideSettingsRequests() {
        LocationRequest request = (LocationRequest) roundTrip(new LocationRequest(), LocationRequest.CREATOR);
        assertEquals(new LocationRequest(), request);
        // Equality alone could pass for fields that equals ignores, so hashCode and toString are
        // compared as well.
        assertEquals(new LocationRequest().hashCode(), request.hashCode());
        assertEquals(new LocationRequest().toString(), request.toString());

        LocationSettingsRequest settings = new LocationSettingsRequest();
        settings.locationRequests.add(new LocationRequest());
        LocationSettingsRequest read = (LocationSettingsRequest) roundTrip(settings, LocationSettingsRequest.CREATOR);
        assertEquals(1, read.locationRequests.size());
        assertTrue(read.locationRequests.get(0) instanceof LocationRequest);
    }
}
