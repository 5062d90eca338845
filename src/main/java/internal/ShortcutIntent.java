package internal;

import android.content.Context;
import android.content.Intent;
import android.os.BadParcelableException;
import android.os.Bundle;

import X._0ac;

/**
 * A home screen shortcut's launch intent, read as a launch of the app (launchData).
 */
public final class ShortcutIntent {
    public final Intent intent;
    public final _0ac launchData;

    public ShortcutIntent(Intent intent, String source) {
        this.intent = intent;
        this.launchData = new _0ac(intent, source != null ? source : "shortcut");
    }

    /**
     * Makes the intent's extras readable: they are read with the app's class loader, and extras
     * that cannot be read are dropped.
     */
    public static void prepare(Intent intent, Context context) {
        if (intent == null) {
            return;
        }
        ClassLoader loader = context != null ? context.getClassLoader() : ShortcutIntent.class.getClassLoader();
        intent.setExtrasClassLoader(loader);
        try {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                extras.size();
            }
        } catch (BadParcelableException | IllegalArgumentException e) {
            intent.replaceExtras(new Bundle());
        }
    }
}
