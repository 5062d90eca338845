package X;

import com.facebook.lite.ClientApplication;

/**
 * After the application is created, makes, off the main thread, the app-wide objects that were
 * left to be made on first use, so that the first use does not wait for them.
 */
public final class PostCreateTask implements Runnable {
    public final ClientApplication application;

    public PostCreateTask(ClientApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        LazySupplier[] lazies = {LoggingController.sAppEvents, LoggingController.sDnsPolicy,
                LoggingController.sLoginMessageDependencies, LoggingController.sNativeImageUtil,
                LoggingController.sUploadManager};
        for (LazySupplier lazy : lazies) {
            if (lazy != null) {
                lazy.get();
            }
        }
    }
}
