package X;

/**
 * What one detection source said, and what was done about it.
 */
public final class DetectionResult {
    public final String result;
    public final String action;

    public DetectionResult(String result, String action) {
        this.result = result;
        this.action = action;
    }
}
