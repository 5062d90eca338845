/*
 * Makes a vertical layout act as a draggable sheet by moving its translationY between sorted snap
 * points; the smallest is the fully expanded position and the largest the hidden one. onTouchEvent
 * follows the finger with a clamped offset. On release it picks a target from fling velocity or
 * nearest distance, and animateTo drives one shared animator toward it. setTranslationY alone
 * detects landing on the first or second snap point; it then notifies the browser sheet host and
 * fades the browser chrome header in or out. onSheetHidden hides the sheet view and calls the
 * dismiss callback.
 */
package com.facebook.lite.components.bottomsheetv2;

import internal.ActivityTracker;
import X.ExperimentConfig;
import internal.BrowserHost;
import internal.BrowserController;
import internal.DismissCallback;
import internal.SheetController;
import internal.BrowserSheetHost;
import internal.ChromeHolder;
import internal.SheetView;
import internal.ChromeContainer;
import internal.BrowserChrome;
import internal.SheetDragListener;
import internal.SheetListener;
import internal.SheetListenerImpl;
import internal.AnimationEndListener;
import internal.ChromeFadeListener;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.facebook.browser.lite.chrome.container.DefaultBrowserLiteChrome;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DraggableBottomSheetContent extends LinearLayout {
    /**
     * Screen y of the previous touch event, used to compute each move's delta.
     */
    public float lastRawY;
    /**
     * extraHeight plus contentHeight gives the full sheet height. Snap points are stored as that
     * sum minus a visible height, and drags are clamped to it.
     */
    public int extraHeight;
    public int contentHeight;
    public VelocityTracker velocityTracker;
    public SheetDragListener dragListener;
    public DismissCallback dismissCallback;
    /**
     * When false, the largest snap point is left out of nearest-point snapping, and a non-forced
     * collapse stops at the second-largest point.
     */
    public boolean dismissible;
    /**
     * True while translationY equals the first snap point exactly.
     */
    public boolean atTop;
    /**
     * When set while the sheet is at the top, drags do not move it.
     */
    public boolean lockWhenExpanded;
    public boolean expandOnTap;
    /**
     * True while translationY equals the second snap point and more than two points exist.
     */
    public boolean halfExpanded;
    /**
     * Integer offsets that addSnapPoint keeps unique and sorted ascending; index 0 is the expanded
     * position and the last index the hidden one.
     */
    public final List snapPoints = new ArrayList();
    public boolean dragging = false;
    /**
     * Reused for every snap. animateTo cancels and retargets it instead of creating a new
     * animator.
     */
    public final ObjectAnimator snapAnimator;

    public DraggableBottomSheetContent(Context context) {
        super(context);
        // The start and end values given here are replaced by setFloatValues before each run.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this, "translationY", 0.0f, 0.0f);
        this.snapAnimator = ofFloat;
        ofFloat.setDuration(280L);
        this.snapAnimator.setInterpolator(new DecelerateInterpolator());
    }

    /**
     * Starts from the current offset, so an interrupted snap or a finished drag continues from
     * where the sheet is. Listeners from the previous run are removed after cancelling, so they
     * are not carried into the new run. z adds an end listener, but only when a drag listener
     * exists.
     */
    private void animateTo(float f, boolean z) {
        float translationY = getTranslationY();
        ObjectAnimator objectAnimator = this.snapAnimator;
        if (objectAnimator.isRunning()) {
            objectAnimator.cancel();
        }
        objectAnimator.removeAllListeners();
        objectAnimator.setFloatValues(translationY, f);
        if (z && this.dragListener != null) {
            objectAnimator.addListener(new AnimationEndListener(this, 6));
        }
        objectAnimator.start();
    }

    public static void onSheetHidden(DraggableBottomSheetContent draggableBottomSheetContent) {
        SheetDragListener sheetDragListener = draggableBottomSheetContent.dragListener;
        if (sheetDragListener != null) {
            SheetView sheetView = sheetDragListener.sheetView;
            // Visibility 4 is View.INVISIBLE, so the sheet view keeps its layout space while
            // hidden.
            sheetView.setVisibility(4);
            sheetView.shown = false;
            // The listener is only notified after the first hide.
            if (sheetView.readyForHideCallback) {
                SheetListener sheetListener = sheetView.sheetListener;
                if (sheetListener != null) {
                    BrowserSheetHost host = ((SheetListenerImpl) sheetListener).host;
                    // For the permalink_and_browse surface, the browser session is flagged as
                    // closed by the sheet and the host is marked not expanded. Other surfaces
                    // instead notify the current activity, and only if it is a browser host.
                    if ("permalink_and_browse".equals(host.options.surface)) {
                        BrowserController browserController = host.browserController;
                        if (browserController.session != null) {
                            browserController.session.closedBySheet = true;
                        }
                        BrowserSheetHost.setExpanded(host, false);
                    } else if (ActivityTracker.getCurrentActivity() instanceof BrowserHost) {
                        ((BrowserHost) ActivityTracker.getCurrentActivity()).onBrowserSheetClosed();
                    }
                }
            } else {
                sheetView.readyForHideCallback = true;
            }
        }
        // The dismiss callback runs even without a drag listener, and its view is then set to
        // GONE. The callback object must also be a View, or this cast throws.
        DismissCallback dismissCallback = draggableBottomSheetContent.dismissCallback;
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
            ((View) draggableBottomSheetContent.dismissCallback).setVisibility(8);
        }
    }

    /**
     * Picks the snap point nearest the current offset; on a tie the earlier point is kept, because
     * only a strictly smaller distance replaces it. Example: points 0, 300, 900, offset 620 and
     * dismissible give distances 620, 320 and 280, so 900 wins. When not dismissible, the loop
     * stops before 900 and picks 300. At least one snap point must exist.
     */
    public static void snapToNearest(DraggableBottomSheetContent draggableBottomSheetContent) {
        float translationY = draggableBottomSheetContent.getTranslationY();
        List list = draggableBottomSheetContent.snapPoints;
        int intValue = ((Number) list.get(0)).intValue();
        int i = 1;
        float abs = Math.abs(translationY - intValue);
        // The last (hidden) snap point is only a candidate when the sheet is dismissible.
        while (i < list.size() - (!draggableBottomSheetContent.dismissible ? 1 : 0)) {
            float abs2 = Math.abs(translationY - ((Number) list.get(i)).intValue());
            if (abs2 < abs) {
                intValue = ((Number) list.get(i)).intValue();
                abs = abs2;
            }
            i++;
        }
        // The end listener is requested only when the chosen point equals the last one, which
        // happens only when dismissible or when there is a single point.
        draggableBottomSheetContent.animateTo(intValue, intValue == ((Number) list.get(list.size() - 1)).intValue());
    }

    /**
     * Animates to the first, smallest snap point and never requests the end listener.
     */
    public static void expandFully(DraggableBottomSheetContent draggableBottomSheetContent) {
        draggableBottomSheetContent.animateTo(((Number) draggableBottomSheetContent.snapPoints.get(0)).intValue(), false);
    }

    private int getFullHeight() {
        return this.contentHeight + this.extraHeight;
    }

    /**
     * Stores the offset that leaves i pixels of the sheet visible; for example, a full height of
     * 1000 and i of 400 give 600. It uses the heights current at the call, and later height
     * changes do not update stored points. Duplicates are ignored, and the list is re-sorted so
     * index order matches offset order.
     */
    public final synchronized void addSnapPoint(int i) {
        int fullHeight = getFullHeight() - i;
        List list = this.snapPoints;
        Integer valueOf = Integer.valueOf(fullHeight);
        if (!list.contains(valueOf)) {
            list.add(valueOf);
            Collections.sort(list);
        }
    }

    /**
     * z forces the hidden point even when the sheet is not dismissible, and z2 chooses animation.
     * The non-dismissible path reads the second-to-last point, so it needs at least two snap
     * points. Without animation, reaching the hidden point calls onSheetHidden at once.
     */
    public final void collapse(boolean z, boolean z2) {
        boolean z3;
        List list;
        int intValue;
        if (!this.dismissible && !z) {
            list = this.snapPoints;
            intValue = ((Number) list.get(list.size() - 2)).intValue();
            z3 = false;
        } else {
            List list2 = this.snapPoints;
            intValue = ((Number) list2.get(list2.size() - 1)).intValue();
            z3 = true;
        }
        if (z2) {
            animateTo(intValue, z3);
            return;
        }
        setTranslationY(intValue);
        if (z3) {
            onSheetHidden(this);
        }
    }

    @Override // android.view.ViewGroup
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // A tap on a sheet that is not fully expanded expands it.
        if (this.expandOnTap && !this.atTop && !this.dragging && motionEvent.getAction() == 1) {
            expandFully(this);
            // Unless the experiment flag is on, the tap's release is consumed here, and child
            // views never receive it.
            if (!ExperimentConfig.get().getBoolean(4611700633938165760L, false)) {
                return true;
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Action 0 (down) starts a drag with a fresh velocity tracker and returns true, so this view
     * receives the rest of the gesture. Action 2 (move) shifts the sheet by the raw-y delta.
     * Actions 1 (up) and 3 (cancel) end the drag and choose where to settle. Any other event, or
     * one arriving outside a drag, goes to the superclass.
     */
    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        VelocityTracker tracker = this.velocityTracker;
        if (tracker != null) {
            tracker.addMovement(motionEvent);
        }
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action == 1 || action == 3) {
                if (this.dragging) {
                    this.dragging = false;
                    // At the top with the lock on, a release only discards the tracker, and the
                    // sheet stays where it is.
                    if (this.atTop && this.lockWhenExpanded) {
                        VelocityTracker tracker2 = this.velocityTracker;
                        if (tracker2 != null) {
                            tracker2.recycle();
                            this.velocityTracker = null;
                        }
                    } else if (this.velocityTracker == null) {
                        snapToNearest(this);
                    } else {
                        // Units of 1000 give pixels per second, and positive y velocity means
                        // downward.
                        this.velocityTracker.computeCurrentVelocity(1000);
                        float yVelocity = this.velocityTracker.getYVelocity();
                        // Fast flings collapse or expand; slower releases snap to the nearest point.
                        if (yVelocity > 200.0f) {
                            SheetDragListener sheetDragListener = this.dragListener;
                            if (sheetDragListener != null) {
                                SheetView.onSwipedDown(sheetDragListener.sheetView);
                            }
                            // A fast downward fling collapses with animation: to the hidden point
                            // when dismissible, otherwise to the second-to-last point.
                            collapse(false, true);
                        } else if ((-1.0f) * yVelocity > 200.0f) {
                            // An upward fling faster than 200 px/s expands fully.
                            expandFully(this);
                        } else {
                            snapToNearest(this);
                        }
                        this.velocityTracker.recycle();
                        this.velocityTracker = null;
                    }
                    return true;
                }
            } else if (action == 2) {
                if (this.dragging) {
                    if (this.atTop && this.lockWhenExpanded) {
                        return true;
                    }
                    float rawY = motionEvent.getRawY();
                    float f = rawY - this.lastRawY;
                    // The offset is clamped between 0 and the full height. For example, with a
                    // full height of 1000, an offset of 950 and a finger moving down 80, the sum
                    // of 1030 is held at 1000; the overridden setTranslationY may still reject it.
                    setTranslationY(Math.max(0.0f, Math.min(getTranslationY() + f, this.contentHeight + this.extraHeight)));
                    this.lastRawY = rawY;
                    return true;
                }
            }
            return super.onTouchEvent(motionEvent);
        }
        // The start y is recorded here, so the first move measures its delta from the touch-down
        // point.
        this.lastRawY = motionEvent.getRawY();
        this.dragging = true;
        VelocityTracker tracker3 = this.velocityTracker;
        if (tracker3 != null) {
            tracker3.recycle();
        }
        this.velocityTracker = VelocityTracker.obtain();
        this.velocityTracker.addMovement(motionEvent);
        return true;
    }

    @Override // android.view.View
    public void setTranslationY(float f) {
        boolean z;
        List list = this.snapPoints;
        if (!list.isEmpty() && (!this.dragging || !ExperimentConfig.get().getBoolean(4611700633938100224L, false) || !(f > ((Number) list.get(list.size() - (this.dismissible ? 1 : 2))).intValue()))) {
            super.setTranslationY(f);
            boolean z2 = false;
            if (f == ((Number) list.get(0)).intValue()) {
                z = true;
            } else {
                z = false;
            }
            // Half-expanded needs more than two points, so with only two the second point never
            // counts as a half position.
            if (list.size() > 2 && f == ((Number) list.get(1)).intValue()) {
                z2 = true;
            }
            // Callbacks fire only when atTop flips, not on every frame at the same position.
            if (this.atTop != z) {
                this.atTop = z;
                DismissCallback dismissCallback = this.dismissCallback;
                if (dismissCallback != null) {
                    // The dismiss callback is cast to SheetController here, so whenever it is set
                    // it must be one.
                    SheetController sheetController = (SheetController) dismissCallback;
                    sheetController.fullyExpanded = z;
                    ChromeHolder chromeHolder = sheetController.chromeHolder;
                    if (z) {
                        // Fade the browser chrome header in.
                        if (chromeHolder != null) {
                            ChromeContainer chromeContainer = chromeHolder.browser.chromeContainer;
                            if (chromeContainer != null) {
                                BrowserChrome browserChrome = chromeContainer.chrome;
                                if (browserChrome != null) {
                                    View view = ((DefaultBrowserLiteChrome) browserChrome).headerView;
                                    if (view != null) {
                                        view.setVisibility(0);
                                        view.animate().alpha(1.0f).setDuration(150L).setListener(null).start();
                                    }
                                }
                            }
                        }
                        // Runs the host's onExpanded hook, if one is set, and then marks the host
                        // expanded.
                        SheetDragListener sheetDragListener = this.dragListener;
                        if (sheetDragListener != null) {
                            SheetListener sheetListener = sheetDragListener.sheetView.sheetListener;
                            if (sheetListener != null) {
                                BrowserSheetHost host = ((SheetListenerImpl) sheetListener).host;
                                Runnable runnable = host.options.onExpanded;
                                if (runnable != null) {
                                    runnable.run();
                                }
                                BrowserSheetHost.setExpanded(host, true);
                            }
                        }
                    } else {
                        // Fade the browser chrome header out.
                        if (chromeHolder != null) {
                            ChromeContainer chromeContainer = chromeHolder.browser.chromeContainer;
                            if (chromeContainer != null) {
                                BrowserChrome browserChrome = chromeContainer.chrome;
                                if (browserChrome != null) {
                                    DefaultBrowserLiteChrome chrome = (DefaultBrowserLiteChrome) browserChrome;
                                    View view = chrome.headerView;
                                    if (view != null) {
                                        ViewPropertyAnimator animator = view.animate();
                                        if (animator != null) {
                                            ViewPropertyAnimator alphaAnimator = animator.alpha(0.0f);
                                            if (alphaAnimator != null) {
                                                ViewPropertyAnimator durationAnimator = alphaAnimator.setDuration(150L);
                                                if (durationAnimator != null) {
                                                    ViewPropertyAnimator listenerAnimator = durationAnimator.setListener(new ChromeFadeListener(chrome, 0));
                                                    if (listenerAnimator != null) {
                                                        listenerAnimator.start();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Leaving the top runs the host's onCollapsed hook and marks the host not
                        // expanded, including when the sheet settles at the half point.
                        SheetDragListener sheetDragListener = this.dragListener;
                        if (sheetDragListener != null) {
                            SheetListener sheetListener = sheetDragListener.sheetView.sheetListener;
                            if (sheetListener != null) {
                                BrowserSheetHost host = ((SheetListenerImpl) sheetListener).host;
                                Runnable runnable = host.options.onCollapsed;
                                if (runnable != null) {
                                    runnable.run();
                                }
                                BrowserSheetHost.setExpanded(host, false);
                            }
                        }
                    }
                }
            }
            // Only entering the half point is reported; leaving it sends nothing from this block.
            if (this.halfExpanded != z2) {
                this.halfExpanded = z2;
                if (z2) {
                    SheetDragListener sheetDragListener = this.dragListener;
                    if (sheetDragListener != null) {
                        SheetListener sheetListener = sheetDragListener.sheetView.sheetListener;
                        if (sheetListener != null) {
                            BrowserSheetHost host = ((SheetListenerImpl) sheetListener).host;
                            Runnable runnable = host.options.onHalfExpanded;
                            if (runnable != null) {
                                runnable.run();
                            }
                            BrowserSheetHost.setExpanded(host, false);
                        }
                    }
                }
            }
        }
    }
}
