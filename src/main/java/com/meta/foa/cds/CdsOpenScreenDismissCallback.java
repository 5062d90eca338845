/*
 * Parcelable dismiss-callback type whose NONE constant is NoDismissCallback.INSTANCE.
 */
package com.meta.foa.cds;

import X.NoDismissCallback;

import android.os.Parcelable;

public interface CdsOpenScreenDismissCallback extends Parcelable {
    NoDismissCallback NONE = NoDismissCallback.INSTANCE;
}
