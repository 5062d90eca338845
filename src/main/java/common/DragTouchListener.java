/*
 * Handles touches on a popup video. A press records the finger and window positions, moves past a
 * small slop drag the window by rewriting its layout params, and a release without a drag toggles
 * play and pause.
 */
package common;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.facebook.lite.widget.FBPopupVideoView;

/**
 * Drags a popup's windows, or plays and pauses it on a tap. The popup sits at the bottom right
 * (gravity 85), so moving right lowers x and moving down lowers y.
 */
public final class DragTouchListener implements View.OnTouchListener {
    /**
     * A move of more than this many raw pixels on either axis turns the gesture into a drag; once
     * set, dragged stays true until the next press.
     */
    private static final int TAP_SLOP_PX = 10;

    private final FBPopupVideoView view;
    private final WindowManager.LayoutParams params;
    private float downX;
    private float downY;
    private int startX;
    private int startY;
    private boolean dragged;

    public DragTouchListener(FBPopupVideoView view, WindowManager.LayoutParams params) {
        this.view = view;
        this.params = params;
    }

    @Override
    public boolean onTouch(View touched, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates keep the offset correct while the window moves under the
                // finger.
                downX = event.getRawX();
                downY = event.getRawY();
                startX = params.x;
                startY = params.y;
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (event.getRawX() - downX);
                int dy = (int) (event.getRawY() - downY);
                if (Math.abs(dx) > TAP_SLOP_PX || Math.abs(dy) > TAP_SLOP_PX) {
                    dragged = true;
                }
                if (dragged) {
                    // Offsets come from the press-time window position and are not accumulated;
                    // for example, start x 40 and a finger 30 px to the right give x 10.
                    params.x = startX - dx;
                    params.y = startY - dy;
                    view.windowManager.updateViewLayout(view.videoContainer, params);
                    FBPopupVideoView.hidePlayButton(view);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Only a gesture that never passed the slop counts as a tap; paused records the
                // choice alongside the player call.
                if (!dragged) {
                    if (view.videoPlayer.isPlaying()) {
                        view.paused = true;
                        view.videoPlayer.pause();
                    } else {
                        view.paused = false;
                        view.videoPlayer.start();
                    }
                }
                // Runs after every release, whether drag or tap, so the play button is placed
                // again.
                FBPopupVideoView.updatePlayButtonPosition(view);
                return true;
            default:
                // Other actions, such as cancel, are not consumed.
                return false;
        }
    }
}
