package common;

import android.content.Intent;

import androidx.core.app.JobIntentService;

/**
 * A service that handles the work given to it (through ServiceStarter) one piece at a time on a
 * worker thread, in handleIntent.
 */
public abstract class BaseIntentService extends JobIntentService {
    @Override
    protected void onHandleWork(Intent intent) {
        handleIntent(intent);
    }

    public abstract void handleIntent(Intent intent);
}
