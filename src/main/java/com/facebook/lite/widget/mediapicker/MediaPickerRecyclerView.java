/*
 * Shows media thumbnails in the header grid, backed by one of three inner adapters under any
 * HeaderWrapperAdapter layers: MappedCursorAdapter, CursorMediaAdapter or ListMediaAdapter.
 * swapCursor and setMediaList find whichever is present, update it and scroll to the top. A
 * ThumbnailManager created in the constructor does the loading and is shut down in release. The
 * optional fast scroller is built as a date scrubber or a plain scroller, depending on
 * dateScrubberEnabled at the moment it is enabled, so setDateScrubberEnabled must come before
 * setFastScrollEnabled(true).
 */
package com.facebook.lite.widget.mediapicker;

import X.AppContextProvider;
import X.Constants;
import X.ColorResolver;
import X.ColorRole;
import X.CursorMediaAdapter;
import X.DateScrubber;
import X.ErrorReporter2;
import X.ExperimentConfig;
import X.AppState;
import X.FastScroller;
import X.GradientBuilder;
import X.GradientStops;
import X.HeaderWrapperAdapter;
import X.ListMediaAdapter;
import X.MappedCursorAdapter;
import X.MediaItemClickListener;
import X.MediaLoadListener;
import X.MediaLoadTask;
import X.MediaPickerView;
import X.ScrubberStyle;
import X.Defaults;
import X.Theme;
import X.ThumbnailManager;

import android.content.Context;
import android.database.Cursor;
import android.util.AttributeSet;

import com.facebook.lite.R;

import java.util.List;

/**
 * Displays a grid of photos/images to the user to choose from.
 */
public class MediaPickerRecyclerView extends HeaderGridRecyclerView implements MediaPickerView {
  /**
   * Only the dark scrubber drawable is kept in a field; the light one is picked inline in
   * setFastScrollEnabled.
   */
  public final int scrubberDarkResId = R.drawable.client_media_picker_fast_scrubber_dark;
  /**
   * Null while fast scrolling is off.
   */
  public FastScroller fastScroller;
  public boolean dateScrubberEnabled = false;
  public final ThumbnailManager thumbnailManager;
  public MediaPickerRecyclerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MediaPickerRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.thumbnailManager = AppState.instance.createThumbnailManager();
  }

  @Override
  public final boolean isCursorBased() {
    final Adapter rvAdapter = this.getInnerAdapter();
    // Cursor or mapped-cursor adapters give true, a ListMediaAdapter gives false, and anything
    // else, including no adapter, gives Defaults.cursorBased.
    return ((rvAdapter instanceof CursorMediaAdapter)
        || (rvAdapter instanceof MappedCursorAdapter)) || !(rvAdapter instanceof ListMediaAdapter)
        ? (!(rvAdapter instanceof CursorMediaAdapter)
        && !(rvAdapter instanceof MappedCursorAdapter))
        && !(rvAdapter instanceof ListMediaAdapter) ? Defaults.cursorBased : true : false;
  }

  @Override
  public final boolean isFastScrollEnabled() {
    // Reports false even after setFastScrollEnabled(true) has built a scroller.
    return false;
  }

  @Override
  public final void loadMedia(final MediaLoadListener listener) {
    MediaLoadTask dataSource = new MediaLoadTask(listener, 1);
    Context context =
        ExperimentConfig.instance().getBoolean(4611710544301326336L,
            false) ? AppContextProvider.get() : this.getContext();
    this.thumbnailManager.load(context, dataSource);
  }

  @Override
  public final void release() {
    ThumbnailManager thumbnailManager = this.thumbnailManager;
    thumbnailManager.worker.callback = null;
    thumbnailManager.worker.cancelAll();
    thumbnailManager.worker.quit();
    thumbnailManager.released = true;
    // Besides stopping the thumbnail worker, clears the touch listener.
    this.setOnTouchListener(null);
  }

  @Override
  public final void swapCursor(Cursor cursor) {
    Adapter mpRvAdapter = this.getInnerAdapter();
    if (mpRvAdapter instanceof MappedCursorAdapter) {
      MappedCursorAdapter mappedCursorAdapter = (MappedCursorAdapter) mpRvAdapter;
      Cursor oldCursor = mappedCursorAdapter.cursor;
      // Passing the current cursor again skips the rebuild but still scrolls to the top.
      if (cursor != oldCursor) {
        mappedCursorAdapter.cursor = cursor;
        // The mapped adapter is rebuilt over the new cursor before observers are notified.
        MappedCursorAdapter.rebuild(mappedCursorAdapter);
        mappedCursorAdapter.notifyDataSetChanged();
        if (oldCursor != null) {
          // The old cursor is closed only after the adapter has switched to the new one and been
          // notified.
          oldCursor.close();
        }
      }
      this.scrollToPosition(0);
    }
    if (mpRvAdapter instanceof CursorMediaAdapter) {
      CursorMediaAdapter mediaAdapter = (CursorMediaAdapter) mpRvAdapter;
      Cursor oldCursor = mediaAdapter.cursor;
      if (cursor != oldCursor) {
        mediaAdapter.cursor = cursor;
        mediaAdapter.notifyDataSetChanged();
        if (oldCursor != null) {
          oldCursor.close();
        }
      }
      this.scrollToPosition(0);
    }
  }

  @Override
  public final void setMediaList(List list) {
    Adapter adapter = this.getAdapter();
    // Peels HeaderWrapperAdapter layers until it reaches a ListMediaAdapter or a different type;
    // only a ListMediaAdapter gets the new list.
    while (!(adapter instanceof ListMediaAdapter)) {
      if (adapter instanceof HeaderWrapperAdapter) {
        adapter = ((HeaderWrapperAdapter) adapter).wrapped;
      } else {
        break;
      }
    }
    if (adapter instanceof ListMediaAdapter) {
      ((ListMediaAdapter) adapter).mediaList = list;
      adapter.notifyDataSetChanged();
      this.scrollToPosition(0);
    }
  }

  public Adapter getInnerAdapter() {
    Adapter adapter = this.getAdapter();
    // Stops at the first adapter that is not a HeaderWrapperAdapter, so it returns the innermost
    // adapter of any type, or null when none is set.
    while (!(adapter instanceof MappedCursorAdapter)) {
      if (adapter instanceof HeaderWrapperAdapter) {
        adapter = ((HeaderWrapperAdapter) adapter).wrapped;
      } else {
        break;
      }
    }
    return adapter;
  }

  @Override
  public ThumbnailManager getThumbnailManager() {
    return this.thumbnailManager;
  }

  @Override
  public void setAdapter(Object adapter) {
    Adapter realAdapter = null;
    if (adapter != null) {
      if (adapter instanceof Adapter) {
        realAdapter = (Adapter) adapter;
      } else {
        UnsupportedOperationException e = new UnsupportedOperationException("Setting wrong adapter type should be:RecyclerView.Adapter but got:" + adapter.getClass());
        // A rejected non-Adapter object is reported before being thrown; a null or valid adapter
        // then goes to the parent's setAdapter, which wraps it.
        ErrorReporter2.reporter
            .reportException(
                "MediaPickerRecyclerView Called with unsupported operation: " + "setAdapter", e, (short) 786);
        throw e;
      }
    }
    super.setAdapter(realAdapter);
  }

  @Override
  public void setDateScrubberEnabled(boolean enabled) {
    this.dateScrubberEnabled = enabled;
  }

  @Override
  public void setFastScrollEnabled(boolean enabled) {
    FastScroller fastScroller;
    if (enabled) {
      fastScroller = this.fastScroller;
      if (fastScroller != null) {
        // Enabling while a scroller exists does nothing, so changing style needs a disable first.
        return;
      }

      int scrubberResId;
      int pillResId;
      // Dark mode picks both the dark scrubber and the dark pill drawables.
      if (Theme.isDarkMode()) {
        scrubberResId = this.scrubberDarkResId;
        pillResId = R.drawable.dark_pill;
      } else {
        scrubberResId = R.drawable.client_media_picker_fast_scrubber;
        pillResId = R.drawable.light_pill;
      }
      if (this.dateScrubberEnabled) {
        // The date scrubber also gets a style, gradient stops built from the theme's text and
        // surface colors, and the pill drawable.
        fastScroller =
            new DateScrubber(this, new ScrubberStyle(),
                new GradientBuilder(new GradientStops(Constants.STOP_START, Constants.STOP_END,
                    ColorResolver.resolve(ColorRole.PRIMARY_TEXT)),
                    ColorResolver.resolve(ColorRole.SURFACE_BACKGROUND)).stops, scrubberResId,
                pillResId);
      } else {
        fastScroller = new FastScroller(this, scrubberResId);
      }
    } else {
      fastScroller = this.fastScroller;
      if (fastScroller == null) {
        return;
      }
      // Disabling removes the scroller as an item decoration and clears the field.
      this.removeItemDecoration(fastScroller);
      fastScroller = null;
    }
    this.fastScroller = fastScroller;
  }

  @Override
  public void setScrollBarFadeDuration(int durationMillis) {
    super.setScrollBarFadeDuration(durationMillis);
  }

  @Override
  public void setOnItemClickListener(MediaItemClickListener listener) {
    Adapter cursorMediaAdapter = this.getWrappedAdapter();
    // Only a CursorMediaAdapter, found one layer below the header wrapper, accepts a click
    // listener; any other adapter type is reported as an unsupported call.
    if (cursorMediaAdapter instanceof CursorMediaAdapter) {
      ((CursorMediaAdapter) cursorMediaAdapter).itemClickListener = listener;
    } else {
      ErrorReporter2.reporter
          .reportEvent("MediaPickerRecyclerView Called with unsupported operation: " + "setOnItemClickListener",
              (short) 2, (short) 786);
    }
  }

}
