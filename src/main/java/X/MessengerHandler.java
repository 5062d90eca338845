package X;

import android.app.Service;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.util.Log;

import com.facebook.analytics.appstatelogger.AppStateDeathMonitorService;

import java.io.IOException;

/**
 * Serves the death monitor's Messenger. A client sends MSG_MONITOR with its pid in arg1 and,
 * optionally, a ParcelFileDescriptor under "fd" in the data (one end of a pipe it holds open). A
 * watcher thread waits until that process is gone, polling the descriptor or else the process's
 * /proc entry, and then stops the service.
 */
public class MessengerHandler extends Handler {
    public static final int MSG_MONITOR = 1;
    private static final String TAG = "AppStateDeathMonitor";
    private static final int POLL_MS = 1000;

    private final Service service;

    public MessengerHandler(Service service) {
        super(Looper.getMainLooper());
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != MSG_MONITOR) {
            super.handleMessage(msg);
            return;
        }
        final int pid = msg.arg1;
        final ParcelFileDescriptor pfd = msg.getData().getParcelable("fd");
        new Thread(() -> {
            boolean dead = pfd != null
                    && AppStateDeathMonitorService.pollForDeath(pfd.getFileDescriptor(), pid, POLL_MS);
            while (!dead) {
                SystemClock.sleep(POLL_MS);
                dead = AppStateDeathMonitorService.isProcessDead(pid);
            }
            if (pfd != null) {
                try {
                    pfd.close();
                } catch (IOException ignored) {
                    // Nothing more to do with it.
                }
            }
            Log.i(TAG, "Monitored process " + pid + " has died");
            service.stopSelf();
        }, TAG).start();
    }
}
