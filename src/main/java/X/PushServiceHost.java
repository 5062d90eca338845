/*
 * Runs the service with every lifecycle callback, dump included, forwarded to a delegate that the
 * subclass supplies. The delegate is built and started in onCreate. stopService and handleUnbind
 * give the delegate a way back to the platform's own stopSelf and unbind answer.
 */
package X;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * A service that hands its lifecycle to the PushServiceBase it makes in onCreate.
 */
public abstract class PushServiceHost extends Service {
    private PushServiceBase delegate;

    protected abstract PushServiceBase createDelegate();

    @Override
    public void onCreate() {
        super.onCreate();
        // Each service instance builds exactly one delegate here. The other callbacks count on it
        // being non-null, which holds because the platform calls onCreate first.
        delegate = createDelegate();
        delegate.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return delegate.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return delegate.onBind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        delegate.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return delegate.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        // The delegate tears down first, while the service itself is still intact.
        delegate.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        delegate.dump(fd, writer, args);
    }

    public void stopService() {
        stopSelf();
    }

    /** The platform's answer: false, so onRebind is not called. */
    public boolean handleUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
