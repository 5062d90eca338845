package X;

/**
 * Sets up the image pipeline's shared config (LoggingController.sImagePipelineConfig) once.
 */
public final class ImagePipelineInit {
    private ImagePipelineInit() {
    }

    public static synchronized void initialize() {
        if (LoggingController.sImagePipelineConfig == null) {
            LoggingController.sImagePipelineConfig = new ImagePipelineConfig();
        }
    }
}
