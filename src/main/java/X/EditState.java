package X;

/**
 * The edits made to a media item before upload: rotation in degrees and trim bounds in ms (-1
 * when not trimmed).
 */
public final class EditState {
    public final int rotationDegrees;
    public final long trimStartMs;
    public final long trimEndMs;

    public EditState(int rotationDegrees, long trimStartMs, long trimEndMs) {
        this.rotationDegrees = rotationDegrees;
        this.trimStartMs = trimStartMs;
        this.trimEndMs = trimEndMs;
    }
}
