/*
 * Computes, once at class load and after startup initialization, the widget size as 144 dp
 * converted to pixels.
 */
package com.facebook.lite.notification.widget.fetcher;

import common.Startup;

import com.facebook.lite.common.AndroidDeviceUtil;

public abstract class NotificationsWidgetFetcher {
    public static final int widgetSize;

    static {
        Startup.ensureInitialized();
        widgetSize = AndroidDeviceUtil.dpToPx(144.0f);
    }
}
