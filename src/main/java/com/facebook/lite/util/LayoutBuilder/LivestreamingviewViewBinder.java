/*
 * Creates one LiveStreamingView and runs the static LiveStreamingView.initialize on it before its
 * id, parent or style is set. getView returns that same view on every call, ignoring its argument.
 */
package com.facebook.lite.util.LayoutBuilder;

import common.LayoutBinder;
import common.LayoutUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.lite.R;
import com.facebook.lite.widget.LiveStreamingView;

public class LivestreamingviewViewBinder implements LayoutBinder {
  public final LiveStreamingView liveStreamingView;
	
  public LivestreamingviewViewBinder(Context ctx, ViewGroup container, boolean attachToViewGroup) {
    LayoutUtils.init(ctx.getResources());

    liveStreamingView = new LiveStreamingView(ctx);
    LiveStreamingView.initialize(ctx, liveStreamingView);
    liveStreamingView.setId(R.id.livestreamingview);
    if (container != null) {
      final ViewGroup.LayoutParams layoutParams;
      if (attachToViewGroup) {
        container.addView(liveStreamingView);
        layoutParams = liveStreamingView.getLayoutParams();
      } else {
        layoutParams = LayoutUtils.createLayoutParams(container);
      }
      // -1 is MATCH_PARENT. On the attach path these edits change the params object the view
      // already holds from addView, so no further set call is needed.
      layoutParams.width = -1;
      layoutParams.height = -1;
    }
    LayoutUtils.applyStyle(liveStreamingView);
  }

  @Override
  public final View getView(ViewGroup container) {
    return this.liveStreamingView;
  }
}
