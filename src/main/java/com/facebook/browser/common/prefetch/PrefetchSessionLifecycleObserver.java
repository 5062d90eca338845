/*
 * Watches a host's lifecycle and, when the host is destroyed, releases the post-click prefetch
 * entry named in the launching intent from the shared PostClickPrefetchStore. Only onDestroy does
 * work; pause, resume and create are no-ops. The intent and the session-id supplier are fixed at
 * construction, so the check always reads the intent this observer was built with.
 */
package com.facebook.browser.common.prefetch;

import X.KotlinIntrinsics;
import X.LifecycleHost;
import X.HostLifecycleObserver;
import X.PostClickPrefetchStore;
import X.CurrentSessionIdProvider;

import android.content.Intent;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class PrefetchSessionLifecycleObserver implements HostLifecycleObserver {
    public final Intent intent;
    /**
     * Invoked at destroy time rather than at construction, so the comparison uses whichever
     * session is current when the host goes away.
     */
    public final Function0 currentSessionIdProvider;
    public final Executor executor;

    public PrefetchSessionLifecycleObserver(Intent intent, Executor executor, Function0 function0) {
        KotlinIntrinsics.checkNotNullParameter(intent, 0);
        this.intent = intent;
        this.currentSessionIdProvider = function0;
        this.executor = executor;
    }

    @Override // X.HostLifecycleObserver
    public final void onPause() {
    }

    @Override // X.HostLifecycleObserver
    public final void onResume() {
    }

    @Override // X.HostLifecycleObserver
    public final void onCreate(LifecycleHost owner) {
    }

    @Override // X.HostLifecycleObserver
    public final void onDestroy(LifecycleHost owner) {
        String stringExtra;
        Intent intent = this.intent;
        String stringExtra2 = intent.getStringExtra("BrowserLiteIntent.IABLoggingExtras.IAB_SESSION_ID");
        // Both extras form the release key: if either the session id or the prefetch key is
        // missing, nothing is released.
        if (stringExtra2 != null && (stringExtra = intent.getStringExtra("BrowserLiteIntent.EXTRA_POST_CLICK_PREFETCH_KEY")) != null) {
            // Only hand off the prefetch when the intent's session is not the current one
            if (!KotlinIntrinsics.areEqual(((CurrentSessionIdProvider) this.currentSessionIdProvider).invoke(), stringExtra2)) {
                PostClickPrefetchStore.INSTANCE.release(stringExtra2, stringExtra);
            }
        }
    }
}
