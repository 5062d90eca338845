package com.brileza.common.xmob.ui;

import android.view.View;

import X.UiElement;
import X._0bt;
import X._0fb;
import X._0i8;

/**
 * The app's window manager: the screens shown in the app's window.
 */
public class WindowManager extends _0bt {
    /** The overlays shown over the screens; null once the activity is gone. */
    public _0i8 A0G = new _0i8();

    /** The element of the screen with this id whose view has elementId as its id; null if none. */
    public UiElement findElement(int screenId, short elementId) {
        for (_0fb screen : A0s.A06) {
            if (screen.A0B == screenId && screen.A01 != null) {
                View view = screen.A01.findViewById(elementId);
                return view != null ? new UiElement(elementId, view) : null;
            }
        }
        return null;
    }

}
