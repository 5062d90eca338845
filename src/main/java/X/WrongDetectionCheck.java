package X;

import com.facebook.lite.ClientApplication;

/**
 * The second look at a background start that a later detection disagreed with: detects again and,
 * if the start still does not look like a background one, reports the wrong detection.
 */
public final class WrongDetectionCheck implements Runnable {
    @Override
    public void run() {
        try {
            if (!StartupTypes.isBackgroundType(BackgroundStartupDetector.getInstance().detect(AppContextProvider.getApplication()))) {
                ClientApplication.access$200();
            }
        } catch (DetectionException e) {
            ErrorReporter2.INSTANCE.report(null, e, (short) 1260);
        }
    }
}
