package X;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.facebook.lite.AppController$NetworkStateBroadcastReceiver;
import com.facebook.lite.common.AndroidDeviceUtil;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The connectivity receiver: on a connectivity or device-idle change it tells every registered
 * listener (A01 adds, A02 removes) whether the device is connected, and hands a connectivity
 * change to the app controller's network state receiver (made on the first one).
 */
public final class _0MN extends BroadcastReceiver {
    private static final Set<_0MH> LISTENERS = new CopyOnWriteArraySet<>();
    public final int A00;
    private AppController$NetworkStateBroadcastReceiver networkState;

    public _0MN(int variant) {
        this.A00 = variant;
    }

    public static void A01(_0MH listener) {
        LISTENERS.add(listener);
    }

    public static void A02(_0MH listener) {
        LISTENERS.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean connected = AndroidDeviceUtil.A0M();
        for (_0MH listener : LISTENERS) {
            listener.A00(context, connected);
        }
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            if (networkState == null) {
                networkState = new AppController$NetworkStateBroadcastReceiver(A00);
            }
            networkState.onReceive(context, intent);
        }
    }
}
