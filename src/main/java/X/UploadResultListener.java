package X;

import java.util.List;

/**
 * Told how an upload of analytics events ended.
 */
public interface UploadResultListener {
    void onUploaded(List<?> events);

    void onFailed(List<?> events, Exception error);
}
