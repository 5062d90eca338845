package detector;

/**
 * What every ANR detector offers: it is built from a config, can be reset, takes the time
 * detection started, and tells a callback when it has something to report.
 */
public abstract class BaseANRDetector {
    public final ANRConfig config;

    protected BaseANRDetector(ANRConfig config) {
        this.config = config;
    }

    public abstract void resetDetector();

    public abstract void setStartTime(long startTime);

    public abstract void notifyCallback(ANRCallback callback);
}
