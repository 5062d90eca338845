package internal;

import android.os.Binder;

import com.facebook.lite.ForegroundService;

/**
 * The binder a client in this process gets when binding ForegroundService: it hands over the
 * service itself.
 */
public final class ForegroundServiceBinder extends Binder {
    public final ForegroundService service;

    public ForegroundServiceBinder(ForegroundService service) {
        this.service = service;
    }
}
