package X;

import android.app.IntentService;
import android.content.Intent;

/**
 * A service that handles its intents one at a time on a worker thread and stops when none are
 * left.
 */
public abstract class BaseBackgroundService extends IntentService {
    public BaseBackgroundService() {
        super("BaseBackgroundService");
    }

    @Override
    public abstract void onHandleIntent(Intent intent);
}
