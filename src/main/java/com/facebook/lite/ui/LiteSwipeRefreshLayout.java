/*
 * Extends the swipe-to-refresh base so a child's disallow request stays in force until the next
 * ACTION_DOWN and is also passed up to ancestors. When the base class does claim a swipe, the
 * direct parent is asked to stop intercepting for that gesture too.
 */
package com.facebook.lite.ui;

import common.SwipeRefreshLayoutBase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

// Lets a child block interception of the swipe for the rest of the current gesture.
public class LiteSwipeRefreshLayout extends SwipeRefreshLayoutBase {
    public boolean disallowIntercept;

    public LiteSwipeRefreshLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // A new gesture clears the flag, so a child's request never carries over into a later
        // gesture.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.disallowIntercept = false;
        } else if (this.disallowIntercept) {
            return false;
        }
        boolean isSwipeIntercepted = super.onInterceptTouchEvent(motionEvent);
        if (isSwipeIntercepted) {
            ViewParent viewParent = getParent();
            if (viewParent != null) {
                // Once the swipe is claimed, this keeps ancestors such as scrolling containers
                // from taking the rest of the gesture away.
                viewParent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return isSwipeIntercepted;
    }

    @Override
    public final void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
        ViewParent viewParent = getParent();
        if (viewParent != null) {
            // Forwarding keeps every ancestor in step with the child's request, not only this
            // layout.
            viewParent.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    public LiteSwipeRefreshLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet);
    }
}
