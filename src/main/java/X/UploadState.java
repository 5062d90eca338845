package X;

/**
 * Where a media upload stands.
 */
public enum UploadState {
    PENDING,
    UPLOADING,
    UPLOADED,
    FAILED,
    CANCELLED
}
