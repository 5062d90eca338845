/*
 * Checks that a BrowserLiteJSBridge read from a parcel holding one string writes that string back
 * out, so a second read returns it unchanged.
 */
package com.facebook.browser.lite.bridge;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrowserLiteJSBridgeTest {

    /** A bridge passed to another process arrives with its data, and passes on again unchanged. */
    @Test
    public void crossesProcessesWithItsData() {
        Parcel in = Parcel.obtain();
        in.writeString("{\"name\":\"share\"}");
        // Rewinds to the start. Otherwise the creator would read from the end of the written data.
        in.setDataPosition(0);
        BrowserLiteJSBridge bridge = BrowserLiteJSBridge.CREATOR.createFromParcel(in);

        Parcel out = Parcel.obtain();
        // Writing the bridge and reading it back a second time shows the written form matches what
        // the creator reads.
        bridge.writeToParcel(out, 0);
        out.setDataPosition(0);
        BrowserLiteJSBridge copy = BrowserLiteJSBridge.CREATOR.createFromParcel(out);

        assertEquals("{\"name\":\"share\"}", copy.getParcelData());
        // Both parcels come from the pool, so they are recycled after use.
        in.recycle();
        out.recycle();
    }
}
