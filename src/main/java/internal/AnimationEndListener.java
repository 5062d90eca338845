package internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.facebook.lite.components.bottomsheetv2.DraggableBottomSheetContent;

/**
 * Runs one kind of step when an animation ends. Kind 6: the DraggableBottomSheetContent target
 * has reached its hidden point. A cancelled animation runs nothing.
 */
public class AnimationEndListener extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;
    private boolean cancelled;

    public AnimationEndListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (cancelled) {
            return;
        }
        if (kind == 6) {
            DraggableBottomSheetContent.onSheetHidden((DraggableBottomSheetContent) target);
        }
    }
}
