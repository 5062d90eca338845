package X;

import android.app.Service;
import android.os.Binder;

/**
 * What a call service hands to the activities bound to it: the service itself (same process).
 */
public final class CallServiceBinder extends Binder {
    public final Service service;

    public CallServiceBinder(Service service) {
        this.service = service;
    }
}
