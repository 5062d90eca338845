package X;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Watches the shared photos while the activity is started, so the media picker knows when new
 * ones came (A01). A00 is the context it registers with.
 */
public final class _0iz extends ContentObserver {
    private static volatile _0iz instance;
    public final Context A00;
    public volatile boolean A01;

    private _0iz(Context context) {
        super(new Handler(Looper.getMainLooper()));
        this.A00 = context;
    }

    public static _0iz A00(Context context) {
        if (instance == null) {
            synchronized (_0iz.class) {
                if (instance == null) {
                    instance = new _0iz(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        A01 = true;
    }
}
