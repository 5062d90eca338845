package X;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import internal.AppContext;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's state as a preinstalled ("preload") build. It is enabled for a build that came with
 * the device's system image. The preload variant is the one that build declares in its manifest
 * meta-data ("preload_variant"). The bookmark and reels variants are null until asked for, then
 * "" when there is none.
 */
public final class ZeroPreloads {
    static final String VARIANT_META_DATA = "preload_variant";

    public static volatile ZeroPreloads sInstance;

    public final boolean enabled;
    /** Upload attempts made for the current variants. */
    public final AtomicInteger attempts = new AtomicInteger();
    public volatile String bookmarkVariant;
    public volatile String reelsVariant;

    public ZeroPreloads() {
        ApplicationInfo info = AppContext.getContext().getApplicationInfo();
        this.enabled = (info.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
    }

    /** The declared preload variant, or "" when the build declares none. */
    public String getPreloadVariant() {
        Context context = AppContext.getContext();
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String variant = metaData != null ? metaData.getString(VARIANT_META_DATA) : null;
            return variant != null ? variant : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
