package X;

import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Receives Firebase messages and hands their data to onDataMessage(Bundle) as string extras;
 * keeps each new token.
 */
public abstract class DataMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : message.getData().entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        onDataMessage(bundle);
    }

    @Override
    public void onNewToken(String token) {
        PushPrefs.putToken(token);
    }

    public abstract void onDataMessage(Bundle bundle);
}
