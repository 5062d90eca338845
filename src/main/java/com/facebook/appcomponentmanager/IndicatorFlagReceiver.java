/*
 * Declares a broadcast receiver that accepts intents but takes no action on them.
 */
package com.facebook.appcomponentmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class IndicatorFlagReceiver extends BroadcastReceiver {
  /**
   * Final and empty, so subclasses cannot add handling.
   */
  @Override
  public final void onReceive(final Context context, final Intent intent) {}
}
