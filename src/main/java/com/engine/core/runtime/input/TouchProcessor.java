package com.engine.core.runtime.input;

/**
 * Takes the touches on the rendered screen, in the frame's pixel coordinates.
 */
public interface TouchProcessor {
    void onTouchDown(int x, int y);

    void onTouchUp(int x, int y);

    void onTouchMove(int x, int y);

    /** A touch of a kind the platform has no action for. */
    void onCustomTouch(int x, int y);
}
