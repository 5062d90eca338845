/*
 * Bound service that gives every binding client the same binder, built around this instance; the
 * activity field is public state left for other code to set.
 */
package com.facebook.lite;

import internal.ForegroundServiceBinder;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ForegroundService extends Service {
    public FBLiteMainActivity activity;
    public final IBinder binder = new ForegroundServiceBinder(this);

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        return 2;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }
}
