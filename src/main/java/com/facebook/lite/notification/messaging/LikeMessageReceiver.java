/*
 * Handles a "like" action from a message notification. It reads the thread key, notification tag
 * and notification id from the intent, shows a "Sending like…" toast, and sends a like to that
 * thread through the msys manager, loading the msys native library first if it is not loaded. The
 * broadcast is kept alive with goAsync. A LikeCompletionCallback built with the pending result,
 * tag and id then gets a Boolean future: FALSE right away if the library fails to load, otherwise
 * a SettableFuture that LikeResultForwarder fills from the send result.
 */
package com.facebook.lite.notification.messaging;

import common.AppContext;
import common.AppState;
import common.ClientRuntime;
import common.ErrorReporter;
import X.FutureCallbacks;
import common.LikeCompletionCallback;
import common.LikeResultForwarder;
import common.NativeLibrary;
import common.NativeLibraryLoader;
import common.SameThreadExecutor;
import common.ToastRunnable;
import common.UiThread;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.facebook.lite.msys.provider.MsysProvider;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.io.IOException;

public class LikeMessageReceiver extends BroadcastReceiver {

    public final void onReceive(Context context, Intent intent) {
        long longExtra = intent.getLongExtra("thread.key", -1);
        String stringExtra = intent.getStringExtra("notif.tag");
        int intExtra = intent.getIntExtra("notif.id", 0);
        // A missing thread key reads as -1 and makes the broadcast a no-op; goAsync is only called
        // after this check.
        if (longExtra != -1) {
            PendingResult goAsync = goAsync();
            try {
                Context appContext = AppContext.get();
                UiThread.post(new ToastRunnable(appContext, AppState.translate("Sending like\u2026")));
                ListenableFuture immediateFuture;
                if (!NativeLibraryLoader.isLoaded(NativeLibrary.MSYS)) {
                    try {
                        NativeLibraryLoader.getInstance().load("msys");
                    } catch (IOException e) {
                        String str = "Cannot load msys in like message action";
                        ErrorReporter.instance.report(str, e, 1000, (short) 1287);
                        UiThread.post(new ToastRunnable(appContext, AppState.translate("Like failed to send.")));
                        // On load failure the completion callback gets an already-completed FALSE
                        // future, so it runs at once and the send below is skipped.
                        immediateFuture = Futures.immediateFuture(Boolean.FALSE);
                        FutureCallbacks.addCallback(new LikeCompletionCallback(goAsync, context, this, stringExtra, intExtra), immediateFuture, SameThreadExecutor.INSTANCE);
                        return;
                    }
                }
                // prepareMsys runs only once the library is known to be loaded, and before the
                // manager is fetched.
                ClientRuntime.instance.prepareMsys();
                ListenableFuture sendHotLikeInPush = MsysProvider.getMsysManager().sendHotLikeInPush(longExtra);
                immediateFuture = SettableFuture.create();
                // The send result reaches the completion callback only through this forwarder,
                // which is given the SettableFuture to complete.
                FutureCallbacks.addCallback(new LikeResultForwarder(1, appContext, immediateFuture), sendHotLikeInPush, SameThreadExecutor.INSTANCE);
                FutureCallbacks.addCallback(new LikeCompletionCallback(goAsync, context, this, stringExtra, intExtra), immediateFuture, SameThreadExecutor.INSTANCE);
            } catch (Exception e2) {
                ErrorReporter.instance.report("Cannot send like in like message action", e2, 1000, (short) 1287);
                UiThread.post(new ToastRunnable(AppContext.get(), AppState.translate("Like failed to send.")));
                try {
                    goAsync.finish();
                } catch (IllegalStateException unused) {
                }
            }
        }
    }
}
