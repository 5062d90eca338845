package X;

/**
 * The image pipeline's settings, shared through LoggingController.
 */
public final class ImagePipelineConfig {
}
