/*
 * Runs an AppRestartTask on the audio task executor when the service is created. When the user
 * removes the app's task, it records in the APP_RESTART store the close time and the endpoint last
 * resolved for the current session, then stops itself.
 */
package com.facebook.lite.service;

import X.AppContextProvider;
import X.LoggingController;
import X.AppState;
import X.AudioTaskRunner;
import X.StoreFactory;
import X.Store;
import X.StoreImpl;
import X.StoreEditor;
import X.WindowHolder;
import X.Endpoint;
import X.RemoteEndpoint;
import X.TimestampFormatter;
import X.AuthenticatorCleaner;
import X.AppRestartTask;
import X.EndpointResolver;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

public class AppRestartService extends Service {
    /**
     * Opened when the service object is constructed, so AppContextProvider must already have a
     * context at that point.
     */
    public final Store restartStore = new StoreFactory(AppContextProvider.getContext()).getStoreManager().getStore("APP_RESTART");

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        LoggingController.initialize();
        AudioTaskRunner.EXECUTOR.execute(new AppRestartTask(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AuthenticatorCleaner.cleanUp(this);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        return 2;
    }

    /**
     * The cast assumes the store is a StoreImpl, and ensureLoaded runs before any edit.
     */
    @Override
    public final void onTaskRemoved(Intent intent) {
        StoreImpl storeImpl = (StoreImpl) this.restartStore;
        StoreImpl.ensureLoaded(storeImpl);
        StoreEditor editor = new StoreEditor(storeImpl);
        // elapsedRealtime counts milliseconds since boot, sleep included, so the stored value can
        // be compared only with readings from the same boot.
        editor.putLong("LAST_CLOSE_TIME", SystemClock.elapsedRealtime());
        WindowHolder windowHolder = AppState.instance.windowHolder;
        if (windowHolder != null) {
            EndpointResolver endpointResolver = EndpointResolver.resolve(windowHolder.session);
            Endpoint endpoint = endpointResolver.endpoint;
            if (endpoint != null) {
                long endpointResolverTimestamp = endpointResolver.timestamp;
                // A dynamic remote endpoint is stored as its formatted resolver timestamp; any
                // other endpoint is stored as its address.
                editor.putString("LAST_ENDPOINT", endpoint instanceof RemoteEndpoint && ((RemoteEndpoint) endpoint).dynamic ? TimestampFormatter.format(endpointResolverTimestamp) : endpoint.getAddress());
            }
        }
        // Both values are written in one commit before stopSelf ends the service.
        editor.commit();
        stopSelf();
    }
}
