package com.facebook.lite.components.web;

import X.InlineWebListener;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * What an inline web view shows and how it behaves. The constructor takes the strings, then the
 * byte and the two ints, then the flags; the Parcel form interleaves them (see writeToParcel),
 * and creator index 18 reads them back in that order. Fields that no code reads by name keep
 * plain positional names.
 */
public final class WebProps implements Parcelable {
    public final String url;
    public final String data;
    public final String mimeType;
    public final String encoding;
    public final String string5;
    public final String string6;
    public final String string7;
    public final byte byteValue;
    public final int int1;
    public final int int2;
    public final boolean useUrl;
    public final boolean scrollable;
    public final boolean shouldEnableBackButton;
    public final boolean disableFocus;
    public final boolean requestFocusOnLoad;
    public final boolean allowScroll;
    public final boolean allowZoom;
    /** Set by the screen that shows the view; not part of the Parcel form. */
    public InlineWebListener listener;
    /** Clicks the page reports through its WatchAndInstall interface; not part of the Parcel form. */
    public View.OnClickListener clickListener;

    public WebProps(String url, String data, String mimeType, String encoding, String string5, String string6,
            String string7, byte byteValue, int int1, int int2, boolean useUrl, boolean scrollable,
            boolean shouldEnableBackButton, boolean disableFocus, boolean requestFocusOnLoad, boolean allowScroll,
            boolean allowZoom) {
        this.url = url;
        this.data = data;
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.string5 = string5;
        this.string6 = string6;
        this.string7 = string7;
        this.byteValue = byteValue;
        this.int1 = int1;
        this.int2 = int2;
        this.useUrl = useUrl;
        this.scrollable = scrollable;
        this.shouldEnableBackButton = shouldEnableBackButton;
        this.disableFocus = disableFocus;
        this.requestFocusOnLoad = requestFocusOnLoad;
        this.allowScroll = allowScroll;
        this.allowZoom = allowZoom;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(url);
        parcel.writeString(data);
        parcel.writeString(mimeType);
        writeFlag(parcel, useUrl);
        writeFlag(parcel, scrollable);
        parcel.writeString(encoding);
        parcel.writeString(string5);
        parcel.writeByte(byteValue);
        writeFlag(parcel, shouldEnableBackButton);
        writeFlag(parcel, disableFocus);
        writeFlag(parcel, requestFocusOnLoad);
        writeFlag(parcel, allowScroll);
        parcel.writeString(string6);
        parcel.writeString(string7);
        parcel.writeInt(int1);
        parcel.writeInt(int2);
        writeFlag(parcel, allowZoom);
    }

    private static void writeFlag(Parcel parcel, boolean flag) {
        parcel.writeByte(flag ? (byte) 1 : (byte) 0);
    }
}
