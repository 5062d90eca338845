/*
 * Holds the work of a push service whose host Service forwards each lifecycle call here;
 * onPreCreate records the creation time so onDestroy and dump can report how long the service has
 * lived, and unbinds are passed back to the host.
 */
package X;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * The work of a push service, run by a PushServiceHost that forwards its lifecycle here.
 */
public abstract class PushServiceBase {
    public final PushServiceHost service;
    /**
     * Elapsed-realtime milliseconds at onPreCreate; it stays 0 until then, so a dump before
     * onCreate prints the time since boot.
     */
    private long createdAt;

    protected PushServiceBase(PushServiceHost host) {
        this.service = host;
    }

    public Context getApplicationContext() {
        return service.getApplicationContext();
    }

    /** Runs first in onCreate: notes the creation time for dump. */
    public void onPreCreate() {
        createdAt = SystemClock.elapsedRealtime();
    }

    public void onCreate() {
        // A subclass that overrides onCreate must still reach onPreCreate, or createdAt stays 0.
        onPreCreate();
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.log("PushServiceBase", "start " + startId + ": " + (intent == null ? null : intent.getAction()));
        // START_STICKY lets the system restart the service after it is killed, handing it a null
        // intent, which is why the action is read null-safely above.
        return Service.START_STICKY;
    }

    public IBinder onBind(Intent intent) {
        // No binding interface is offered; a client that binds gets null.
        return null;
    }

    public void onRebind(Intent intent) {
        Logger.log("PushServiceBase", "rebind " + (intent == null ? null : intent.getAction()));
    }

    public boolean onUnbind(Intent intent) {
        // The host's answer decides whether onRebind is called on a later bind.
        return service.handleUnbind(intent);
    }

    public void onDestroy() {
        Logger.log("PushServiceBase", "destroyed after " + (SystemClock.elapsedRealtime() - createdAt) + " ms");
    }

    public void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.println("uptimeMs=" + (SystemClock.elapsedRealtime() - createdAt));
    }
}
