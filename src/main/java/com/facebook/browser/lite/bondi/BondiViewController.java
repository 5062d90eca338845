/*
 * Abstract controller that extends BondiBaseController and takes on three listener interfaces but
 * declares no methods itself. It exposes five public fields for a context, an intent, two action
 * helpers and a bottom toolbar controller. None is assigned here, so each stays null until other
 * code sets it.
 */
package com.facebook.browser.lite.bondi;

import X.BondiActionListener;
import X.BondiBaseController;
import X.BondiLifecycleListener;
import X.BondiStaticActionHelper;
import X.BondiViewListener;
import X.BottomToolbarController;
import X.BwPStaticActionHelper;

import android.content.Context;
import android.content.Intent;

public abstract class BondiViewController extends BondiBaseController implements BondiViewListener, BondiActionListener, BondiLifecycleListener {
    public BondiStaticActionHelper bondiStaticActionHelper;
    public BottomToolbarController bottomToolbarController;
    public Context context;
    public Intent intent;
    public BwPStaticActionHelper bwPStaticActionHelper;
}
