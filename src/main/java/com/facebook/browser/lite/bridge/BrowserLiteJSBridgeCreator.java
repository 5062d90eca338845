/*
 * A Parcelable.Creator that rebuilds BrowserLiteJSBridge objects from a Parcel and allocates typed
 * arrays for them.
 */
package com.facebook.browser.lite.bridge;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@link BrowserLiteJSBridge} from its Parcel form.
 */
public final class BrowserLiteJSBridgeCreator implements Parcelable.Creator<BrowserLiteJSBridge> {
    @Override
    public BrowserLiteJSBridge createFromParcel(Parcel in) {
        return new BrowserLiteJSBridge(in);
    }

    @Override
    public BrowserLiteJSBridge[] newArray(int size) {
        // Returns an array of nulls of the requested size, ready to be filled.
        return new BrowserLiteJSBridge[size];
    }
}
