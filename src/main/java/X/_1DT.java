package X;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Drag and drop of a screen component: the view being moved (A0E), its window (A0F) and
 * component (A0H), the pointer that drags it (A08) and where it was last (A0A), and the
 * detectors for scale (A0C), rotation (A0G) and scroll (A0B). A00 starts a drag, A05 ends it.
 */
public final class _1DT {
    public static View A0E;
    public static _0bt A0F;
    public static _0fH A0H;
    public static int A08 = -1;
    public static PointF A0A = new PointF();
    public static ScaleGestureDetector A0C;
    public static _1T7 A0G;
    public static GestureDetector A0B;
    public static boolean rotated;

    private _1DT() {
    }

    /** Starts dragging the view of a component. */
    public static void A00(Context context, View view, _0bt windowManager, _0fH component) {
        A0E = view;
        A0F = windowManager;
        A0H = component;
        A08 = -1;
        float density = context.getResources().getDisplayMetrics().density;
        A0C = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                View target = A0E;
                if (target != null) {
                    float scale = Math.max(0.2f, Math.min(5.0f, target.getScaleX() * detector.getScaleFactor()));
                    target.setScaleX(scale);
                    target.setScaleY(scale);
                }
                return true;
            }
        });
        A0G = new _1T7((int) (density * 32), density * 8);
        A0B = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
    }

    /** Ends the drag. */
    public static void A05() {
        A0E = null;
        A0F = null;
        A0H = null;
        A08 = -1;
        A0C = null;
        A0G = null;
        A0B = null;
    }

    /** Moves the view with the dragging pointer. */
    public static void A04(PointF last, MotionEvent event, View view, _0bt windowManager, _0fH component,
            Integer mode, int pointerId) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            A08 = event.getPointerId(0);
            last.set(event.getRawX(), event.getRawY());
            return;
        }
        int index = event.findPointerIndex(pointerId);
        if (action == MotionEvent.ACTION_MOVE && index >= 0 && event.getPointerCount() == 1) {
            float x = event.getRawX();
            float y = event.getRawY();
            view.setTranslationX(view.getTranslationX() + x - last.x);
            view.setTranslationY(view.getTranslationY() + y - last.y);
            last.set(x, y);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            A08 = -1;
        }
    }

    /** A rotation starts. */
    public static void A01() {
        rotated = false;
    }

    /** Rotation turns around the focus point. */
    public static void A03(float focusX, float focusY) {
        View view = A0E;
        if (view != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            view.setPivotX(focusX - location[0]);
            view.setPivotY(focusY - location[1]);
        }
    }

    /** The view was rotated; done marks the end of the gesture. */
    public static void A06(boolean done) {
        rotated = true;
        if (done) {
            A01();
        }
    }
}
