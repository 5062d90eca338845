package com.facebook.browser.lite.ipc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A call from page JavaScript to the in-app browser's bridge, passed between processes. No field
 * of it is read anywhere in this build, so it carries none and its Parcel form is empty.
 */
public final class BrowserLiteJSBridgeCall implements Parcelable {

    public BrowserLiteJSBridgeCall(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
