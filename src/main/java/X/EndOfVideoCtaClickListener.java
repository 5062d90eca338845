package X;

import android.view.View;

import com.facebook.lite.widget.video.FbVideoView;

/**
 * The end-of-video button (kind 4): runs its action id, or its action when it has no id, and
 * hides the button.
 */
public final class EndOfVideoCtaClickListener implements View.OnClickListener {
    public final int kind;
    private final CtaAction action;
    private final FbVideoView view;
    private final Short actionId;

    public EndOfVideoCtaClickListener(int kind, CtaAction action, FbVideoView view, Short actionId) {
        this.kind = kind;
        this.action = action;
        this.view = view;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View clicked) {
        if (actionId != null) {
            view.dispatchPlayerEvent(actionId);
        } else if (action != null) {
            action.perform(view);
        }
        view.setEndOfVideoVisibility(8);
    }
}
