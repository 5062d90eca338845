/*
 * Tracks animators registered through A00(ValueAnimator) and pauses or resumes every tracked one
 * together; a listener keeps the set to those not yet ended.
 */
package X;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * Screen-wide animations that run only while the activity is started: A02 pauses them, A03
 * resumes them.
 */
public final class _1F6 {
    private static final _1F6 INSTANCE = new _1F6();
    /**
     * Copy-on-write so the loops in A02 and A03 can run while listener callbacks add or remove
     * entries; as a set, adding again has no effect.
     */
    private final java.util.Set<ValueAnimator> animators = new java.util.concurrent.CopyOnWriteArraySet<>();

    public static _1F6 A00() {
        return INSTANCE;
    }

    public void A00(ValueAnimator animator) {
        animators.add(animator);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator a) {
                // Re-adds an animator started again after it ended.
                animators.add(animator);
            }

            @Override
            public void onAnimationEnd(Animator a) {
                animators.remove(animator);
            }
        });
    }

    public void A02() {
        for (ValueAnimator animator : animators) {
            animator.pause();
        }
    }

    public void A03() {
        for (ValueAnimator animator : animators) {
            animator.resume();
        }
    }
}
