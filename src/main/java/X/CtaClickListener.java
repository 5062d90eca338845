package X;

import android.view.View;

import com.facebook.lite.widget.video.FbVideoView;

/**
 * Runs a button's action id: kinds 2 and 3 are the end screen's main and secondary buttons (on
 * the end screen's screen, which then hides), kind 12 the view's secondary button.
 */
public final class CtaClickListener implements View.OnClickListener {
    public final int kind;
    private final Number action;
    private final Object target;

    public CtaClickListener(int kind, Number action, Object target) {
        this.kind = kind;
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View clicked) {
        short actionId = action.shortValue();
        if (target instanceof EndOfVideoView) {
            EndOfVideoView endOfVideoView = (EndOfVideoView) target;
            LiteApp.INSTANCE.screenController.actionDispatcher.dispatch(endOfVideoView.screenId, actionId);
            endOfVideoView.container.setVisibility(8);
        } else if (target instanceof FbVideoView) {
            FbVideoView view = (FbVideoView) target;
            view.dispatchPlayerEvent(actionId);
            view.setEndOfVideoSecondaryVisibility(8);
        }
    }
}
