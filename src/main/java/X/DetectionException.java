package X;

/**
 * Background-start detection could not decide.
 */
public class DetectionException extends Exception {
    public DetectionException(String message) {
        super(message);
    }
}
