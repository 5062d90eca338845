package com.facebook.lite.widget;

/**
 * Hears a VideoViewWithEvents start (before and after playback begins) and pause.
 */
public interface PlayPauseSeekListener {
    void onBeforeStart();

    void onAfterStart();

    void onPause();
}
