/*
 * Carries one string across Android parcels. The handler and message are set under the instance
 * lock, stay with this object and are never written out.
 */
package com.facebook.browser.lite.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.browser.lite.BridgeHandler;

public class BrowserLiteJSBridge implements Parcelable {
    /**
     * Android finds this public static field by name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<BrowserLiteJSBridge> CREATOR = new BrowserLiteJSBridgeCreator();
    private static final String logTag = BrowserLiteJSBridge.class.getSimpleName();
    private final String parcelData;
    private BridgeHandler handler;
    private String message;

    /**
     * Reads exactly one string to match the single write in writeToParcel, so any new field needs
     * both sides changed in the same order.
     */
    protected BrowserLiteJSBridge(Parcel in) {
        this.parcelData = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.parcelData);
    }

    public final String getParcelData() {
        return this.parcelData;
    }

    public final synchronized void setMessage(String message) {
        this.message = message;
    }

    public final synchronized void setHandler(BridgeHandler handler) {
        this.handler = handler;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
