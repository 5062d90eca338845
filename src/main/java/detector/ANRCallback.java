package detector;

/**
 * Told by an ANR detector when it has something to report.
 */
public interface ANRCallback {
    void onNotified();
}
