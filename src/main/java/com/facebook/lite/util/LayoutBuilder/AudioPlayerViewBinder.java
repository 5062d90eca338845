/*
 * Builds, in code, a horizontal audio player row with three parts. On the left is a ViewAnimator
 * that holds the play, pause and spinner views and shows one at a time. In the middle is a
 * ViewStub for the waveform, which takes the spare width. On the right is a column with a timer
 * text and a speed text, both hidden. The constructor builds everything, and getView returns the
 * row. Each child is added before its layout params are read, because the container creates those
 * params in addView.
 */
package com.facebook.lite.util.LayoutBuilder;

import common.LayoutBinder;
import common.LayoutUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.facebook.lite.R;
import com.facebook.lite.widget.SpinnerView;

public class AudioPlayerViewBinder implements LayoutBinder {
	public final SpinnerView spinner;
	public final TextView speedControl;
	public final TextView timerText;
	public final ViewAnimator controlsAnimator;
	public final ViewStub waveformStub;
	public final ImageView playButton;
	public final ImageView pauseButton;
	public final LinearLayout rootLayout;

	public AudioPlayerViewBinder(Context context, ViewGroup parent, boolean attachToParent) {
		Resources resources = context.getResources();
		LayoutUtils.setup(resources);
        rootLayout = new LinearLayout(context);
        // When attaching, the parent generates the params. When not attaching, they come from
        // LayoutUtils.layoutParamsOf(parent). Both are sized to fill the parent, and a null parent
        // skips this.
        if (parent != null) {
			ViewGroup.LayoutParams layoutParams;
			if (attachToParent) {
				parent.addView(rootLayout);
				layoutParams = rootLayout.getLayoutParams();
			} else {
				layoutParams = LayoutUtils.layoutParamsOf(parent);
			}
			layoutParams.width = LayoutParams.MATCH_PARENT;
			layoutParams.height = LayoutParams.MATCH_PARENT;
		}
		rootLayout.setOrientation(LinearLayout.HORIZONTAL);
		rootLayout.setGravity(Gravity.CENTER);
		controlsAnimator = new ViewAnimator(context);
		rootLayout.addView(controlsAnimator);
		controlsAnimator.setId(R.id.audio_player_controls);
		MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) controlsAnimator.getLayoutParams();
		// Sizes are in dp times LayoutUtils.density, truncated to int. At density 1.5 the box is
		// 66px and each margin is -15px. The -10dp margins match the 10dp padding on the play and
		// pause icons, so each icon keeps a 44dp view while its drawn image sits 10dp further in.
		layoutParams2.width = layoutParams2.height = (int) (LayoutUtils.density * 44.0);
		layoutParams2.leftMargin = layoutParams2.topMargin = layoutParams2.rightMargin = layoutParams2.bottomMargin = (int) (LayoutUtils.density * -10.0);
		playButton = new ImageView(context);
		// Child order sets the ViewAnimator indices: play is 0 and shown by default, pause is 1
		// and the spinner is 2. Callers that switch by index depend on this order.
		controlsAnimator.addView(playButton);
		playButton.setId(R.id.audio_player_play_button);
		FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) playButton.getLayoutParams();
		layoutParams3.width = LayoutParams.MATCH_PARENT;
		layoutParams3.height = LayoutParams.MATCH_PARENT;
		// 17 is Gravity.CENTER.
		layoutParams3.gravity = 17;
		playButton.setPadding((int) (LayoutUtils.density * 10.0), (int) (LayoutUtils.density * 10.0), (int) (LayoutUtils.density * 10.0), (int) (LayoutUtils.density * 10.0));
		playButton.setImageResource(R.drawable.video_play_icon_nucleus);
		LayoutUtils.finishView(playButton);
		pauseButton = new ImageView(context);
		controlsAnimator.addView(pauseButton);
		pauseButton.setId(R.id.audio_player_pause_button);
		FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) pauseButton.getLayoutParams();
		layoutParams4.width = LayoutParams.MATCH_PARENT;
		layoutParams4.height = LayoutParams.MATCH_PARENT;
		layoutParams4.gravity = 17;
		pauseButton.setPadding((int) (LayoutUtils.density * 10.0), (int) (LayoutUtils.density * 10.0), (int) (LayoutUtils.density * 10.0), (int) (LayoutUtils.density * 10.0));
		pauseButton.setImageResource(R.drawable.video_pause_icon_nucleus);
		LayoutUtils.finishView(pauseButton);
		spinner = new SpinnerView(context);
		controlsAnimator.addView(spinner);
		spinner.setId(R.id.audio_player_spinner);
		FrameLayout.LayoutParams layoutParams5 = (FrameLayout.LayoutParams) spinner.getLayoutParams();
		// The spinner is a fixed 20dp square, centred inside the 44dp control box rather than
		// filling it.
		layoutParams5.height = layoutParams5.width = (int) (LayoutUtils.density * 20.0);
		layoutParams5.gravity = 17;
		LayoutUtils.finishView(spinner);
		LayoutUtils.finishView(controlsAnimator);
		waveformStub = new ViewStub(context);
		rootLayout.addView(waveformStub);
		waveformStub.setId(R.id.audio_player_waveform_stub);
		LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) waveformStub.getLayoutParams();
		// A width of 0 with weight 1 gives the stub the row width left over after the controls and
		// the text column. For example, a 600px row with a 66px control box and a 90px column
		// leaves 444px.
		layoutParams6.width = 0;
		layoutParams6.height = LayoutParams.MATCH_PARENT;
		layoutParams6.weight = 1.0f;
		// When inflated, the stub is replaced by the voice_visualizer_holder layout, which takes
		// these weighted params and the id audio_player_waveform_holder.
		waveformStub.setLayoutResource(R.layout.voice_visualizer_holder);
		waveformStub.setInflatedId(R.id.audio_player_waveform_holder);
		LayoutUtils.finishView(waveformStub);
		LinearLayout linearLayout = new LinearLayout(context);
		rootLayout.addView(linearLayout);
		ViewGroup.LayoutParams layoutParams7 = linearLayout.getLayoutParams();
		layoutParams7.width = LayoutParams.WRAP_CONTENT;
		layoutParams7.height = LayoutParams.MATCH_PARENT;
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setGravity(Gravity.CENTER);
		timerText = new TextView(context);
		linearLayout.addView(timerText);
		timerText.setId(R.id.audio_timer);
		ViewGroup.LayoutParams layoutParams8 = timerText.getLayoutParams();
		layoutParams8.width = LayoutParams.WRAP_CONTENT;
		layoutParams8.height = LayoutParams.WRAP_CONTENT;
		// The timer takes no space until a caller shows it. Style 1 is Typeface.BOLD, and any
		// exception from setTypeface is swallowed.
		timerText.setVisibility(View.GONE);
		try {
			timerText.setTypeface(Typeface.DEFAULT, 1);
		} catch (Exception ignored) {
		}
		timerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.fbui_text_size_small_medium));
		LayoutUtils.finishView(timerText);
		speedControl = new TextView(context);
		linearLayout.addView(speedControl);
		speedControl.setId(R.id.speed_control);
		ViewGroup.LayoutParams layoutParams9 = speedControl.getLayoutParams();
		layoutParams9.width = LayoutParams.WRAP_CONTENT;
		layoutParams9.height = LayoutParams.WRAP_CONTENT;
		speedControl.setVisibility(View.GONE);
		try {
			speedControl.setTypeface(Typeface.DEFAULT, 1);
		} catch (Exception ignored) {
		}
		// getDimension returns pixels, so COMPLEX_UNIT_PX stops the size from being scaled again.
		speedControl.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.fbui_text_size_small_medium));
		LayoutUtils.finishView(speedControl);
		LayoutUtils.finishView(linearLayout);
		LayoutUtils.finishView(rootLayout);
	}

    @Override
	public final View getView(ViewGroup parent) {
		return rootLayout;
	}
}
