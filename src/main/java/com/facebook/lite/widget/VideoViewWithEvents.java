/*
 * Wraps VideoView so that start and pause also notify an optional listener, with the listener
 * called around the superclass's own handling.
 */
package com.facebook.lite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * An extended {@link VideoView} which also propagates other video methods to a
 * {@link PlayPauseSeekListener} if one is provided
 **/
public class VideoViewWithEvents extends VideoView {

  /**
   * May be null, so each overridden method checks it before every notification.
   */
  public PlayPauseSeekListener playPauseSeekListener;

  public VideoViewWithEvents(Context context) {
    super(context);
  }

  public VideoViewWithEvents(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public VideoViewWithEvents(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void pause() {
    // Notification follows super.pause(), so the listener sees the state after pausing.
    super.pause();
    if (playPauseSeekListener != null) {
      playPauseSeekListener.onPause();
    }
  }

  /**
   * Replaces any earlier listener; passing null stops further notifications.
   */
  public void setPlayPauseSeekListener(PlayPauseSeekListener playPauseSeekListener) {
    this.playPauseSeekListener = playPauseSeekListener;
  }

  @Override
  public void start() {
    // The listener is read again after super.start(), so onBeforeStart and onAfterStart can reach
    // different listeners if the field changes in between.
    if (playPauseSeekListener != null) {
      playPauseSeekListener.onBeforeStart();
    }
    super.start();
    if (playPauseSeekListener != null) {
      playPauseSeekListener.onAfterStart();
    }
  }
}
