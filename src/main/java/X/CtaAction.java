package X;

import com.facebook.lite.widget.video.FbVideoView;

/**
 * What an end-of-video button does when it has no action id.
 */
public interface CtaAction {
    void perform(FbVideoView view);
}
