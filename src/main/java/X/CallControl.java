package X;

/**
 * What the call page, through RTCWebView, asks of the side that runs the call (RTCService).
 */
public interface CallControl {
    void hangUp();

    void stopCall();

    /** performWebViewVisible: the page is to be shown and told to start the call. */
    void onCallAccepted(boolean performWebViewVisible);

    void endCall();

    void onCallReset();
}
