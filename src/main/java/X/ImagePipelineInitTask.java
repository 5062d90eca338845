package X;

import com.facebook.lite.ClientApplication;

/**
 * Loads the image pipeline's native library for the application.
 */
public final class ImagePipelineInitTask implements Runnable {
    private final ClientApplication application;

    public ImagePipelineInitTask(ClientApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        application._lambda$onMainProcessCreate$20$com_facebook_lite_ClientApplication();
    }
}
