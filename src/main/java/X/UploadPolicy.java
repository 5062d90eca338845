package X;

/**
 * The rules for uploads, shared through LoggingController.
 */
public final class UploadPolicy {
}
