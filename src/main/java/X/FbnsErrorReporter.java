/*
 * Sends push service errors to the first sink available: the listener adapter if set, else the
 * delegate, else the logger. It also wraps registering and unregistering receivers. A
 * RuntimeException from either is reported through that same chain, then rethrown so callers still
 * see it.
 */
package X;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

/**
 * Reports the push service's errors, and registers its receivers, reporting what fails there.
 */
public final class FbnsErrorReporter {
    /**
     * With no delegate, reports go to the adapter when one is set and to the logger otherwise.
     */
    public static final FbnsErrorReporter DEFAULT = new FbnsErrorReporter(null);

    private final FbnsErrorListener delegate;
    public volatile ErrorListenerAdapter listener;

    public FbnsErrorReporter(FbnsErrorListener delegate) {
        this.delegate = delegate;
    }

    public void report(String tag, String message, Throwable error) {
        // Read once into a local, so a concurrent change affects only later reports.
        ErrorListenerAdapter adapter = listener;
        if (adapter != null) {
            adapter.report(tag, message, error);
        } else if (delegate != null) {
            delegate.onError(tag, message, error);
        } else {
            Logger.error(tag, message, error);
        }
    }

    /** exported says whether other apps may send to the receiver. */
    public void registerReceiver(BroadcastReceiver receiver, Context context, IntentFilter filter, Handler handler,
            boolean exported) {
        try {
            // From API 33 on, the exported or not-exported flag is passed to the platform; older
            // versions take no flag.
            if (android.os.Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(receiver, filter, null, handler,
                        exported ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter, null, handler);
            }
        } catch (RuntimeException e) {
            report("FbnsErrorReporter", "registerReceiver failed", e);
            throw e;
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver, Context context) {
        try {
            context.unregisterReceiver(receiver);
        } catch (RuntimeException e) {
            report("FbnsErrorReporter", "unregisterReceiver failed", e);
            throw e;
        }
    }
}
