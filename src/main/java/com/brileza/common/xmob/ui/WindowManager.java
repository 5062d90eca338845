package com.brileza.common.xmob.ui;

import android.view.View;

import X.ScreenStack;
import X.UiElement;
import X.WindowStackListener;
import X._0bt;
import X._0fb;
import X._0i8;

/**
 * The app's window manager: the screens shown in the app's window.
 */
public class WindowManager extends _0bt {
    /** The overlays shown over the screens; null once the activity is gone. */
    public _0i8 A0G = new _0i8();
    /** The window stack: the screen stack A0s under the name the lists use. */
    public final ScreenStack windowStack = A0s;
    /** The id of the screen on top, -1 when there is none; kept as the stack changes. */
    public volatile int screenId = -1;

    {
        A0s.A08(top -> screenId = top == null ? -1 : top.A0B);
    }

    public void removeWindowStackListener(WindowStackListener listener) {
        windowStack.removeListener(listener);
    }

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
