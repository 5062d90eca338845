/*
 * Builds the view tree for a video player screen in code, inside a parent the caller supplies, and
 * keeps each view it names in a public final field so that other code can show, hide or fill it.
 * All the work happens in the constructor. It first hands the context's resources to
 * LayoutUtils.init. Then, for each view, it creates it, attaches it with addView, sets its id,
 * edits its layout params, styles it and passes it to LayoutUtils.finish. Each child is finished
 * before its container, and the parent is finished last. Sizes in pixels come from multiplying
 * LayoutUtils.density or LayoutUtils.fontScale by a fixed number, and getView returns that same
 * parent rather than a root of the binder's own.
 */
package com.facebook.lite.util.LayoutBuilder;

import X.BakedInTextView;
import X.SplashThemeContext;
import X.VideoCaptionsView;
import X.LayoutBinder;
import X.LayoutUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.lite.R;

/**
 * Binds the video player layout. Each field is assigned exactly once, during construction, so
 * after the constructor returns every field refers to a view already attached somewhere under the
 * parent that was passed in.
 */
public class GenericVideoViewViewBinder implements LayoutBinder {
    /**
     * Fields are declared roughly in the order their views are added. Because a FrameLayout draws
     * later children over earlier ones, a field lower in this list usually belongs to a view that
     * sits higher in the stack over the video.
     */
    public final FrameLayout videoView;
    public final View overlayBackgroundView;
    public final ImageView navChevronLeft;
    public final LinearLayout immersiveHeader;
    public final LinearLayout immersiveHeaderTop;
    public final ImageView immersiveHeaderImage;
    public final TextView immersiveHeaderTitle;
    public final LinearLayout immersiveHeaderDescriptionLayout;
    public final TextView immersiveHeaderDescription;
    public final ImageView soundImageView;
    public final ImageView carbonSoundImageView;
    public final ImageView orientationIconImageView;
    public final LinearLayout videoPlayerControls;
    public final ImageView skipBackwardIcon;
    public final ImageView videoPlayIcon;
    public final ImageView skipForwardIcon;
    public final LinearLayout endOfVideoCta;
    public final TextView endOfVideoCtaText;
    public final TextView endOfVideoSecondaryCtaText;
    public final LinearLayout loadingBar;
    public final TextView loadingText;
    public final TextView loadingTextInline;
    public final LinearLayout inlineTopLeftLayout;
    public final LinearLayout inlineTopRightLayout;
    public final LinearLayout inlineBottomLeftLayout;
    public final LinearLayout bakedInTextLayout;
    public final BakedInTextView bakedInTextView;
    public final LinearLayout videoCaptionsLayout;
    public final VideoCaptionsView videoCaptions;
    public final LinearLayout inlineBottomRightLayout;
    public final LinearLayout centerLayout;
    public final LinearLayout inlineSeekBarLayout;
    public final ImageView inlineSeekBarPlayIcon;
    public final SeekBar inlineSeekBar;
    public final TextView inlineSeekBarDuration;
    public final ImageView videoGearIcon;
    public final ImageView videoFullScreenIcon;
    public final LinearLayout inlineProgressBarLayout;
    public final ProgressBar inlineProgressBar;
    public final TextView debugText;

    /**
     * Returns the ViewGroup it receives unchanged, because the constructor fills the caller's
     * parent directly instead of creating a separate root view.
     */
    @Override // X.LayoutBinder
    public final View getView(ViewGroup layout) {
        return layout;
    }

    /**
     * The layout argument must hand out FrameLayout.LayoutParams for the children added to it,
     * because most top-level children cast their params to that type. Any other parent type would
     * throw ClassCastException at the first cast.
     */
    public GenericVideoViewViewBinder(Context context, ViewGroup layout, boolean attachToRoot) {
        Resources resources = context.getResources();
        // Runs before the first read of LayoutUtils.density or LayoutUtils.fontScale, so every
        // size computed below comes after LayoutUtils has been given these resources.
        LayoutUtils.init(resources);
        videoView = new FrameLayout(context);
        // The view is attached before its params are read: a view with no params set returns null
        // from getLayoutParams, and addView without explicit params gives it the parent's default
        // params, which the next line casts and then edits in place.
        layout.addView(videoView);
        videoView.setId(R.id.video_view);
        FrameLayout.LayoutParams videoViewLayoutParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        // A value of -1 is MATCH_PARENT and -2 is WRAP_CONTENT, and gravity 17 is CENTER, so the
        // video container fills the parent and is centered in it.
        videoViewLayoutParams.width = -1;
        videoViewLayoutParams.height = -1;
        videoViewLayoutParams.gravity = 17;
        // Visibility codes used throughout are 0 for VISIBLE, 4 for INVISIBLE (hidden but still
        // taking up space) and 8 for GONE (hidden and taking up no space).
        videoView.setVisibility(0);
        LayoutUtils.finish(videoView);
        // The overlay background only has its width forced to match the parent and its gravity set
        // to BOTTOM (80). Its height stays whatever the parent's default params gave it, and it
        // starts as GONE.
        overlayBackgroundView = new View(context);
        layout.addView(overlayBackgroundView);
        overlayBackgroundView.setId(R.id.overlay_background_view);
        FrameLayout.LayoutParams overlayBackgroundViewLayoutParams = (FrameLayout.LayoutParams) overlayBackgroundView.getLayoutParams();
        overlayBackgroundViewLayoutParams.width = -1;
        overlayBackgroundViewLayoutParams.gravity = 80;
        overlayBackgroundView.setVisibility(8);
        LayoutUtils.finish(overlayBackgroundView);
        navChevronLeft = new ImageView(context);
        layout.addView(navChevronLeft);
        navChevronLeft.setId(R.id.nav_chevron_left);
        FrameLayout.LayoutParams navChevronLeftLayoutParams = (FrameLayout.LayoutParams) navChevronLeft.getLayoutParams();
        navChevronLeftLayoutParams.width = -2;
        navChevronLeftLayoutParams.height = -2;
        // Gravity 8388659 is START or TOP, which pins the chevron to the leading top corner and
        // flips it to the other side in right-to-left layouts.
        navChevronLeftLayoutParams.gravity = 8388659;
        // Padding is density times 15, truncated by the int cast. For example, density 1.5 gives
        // 22.5, which becomes 22 px on each side, so the touch area grows beyond the drawable
        // itself.
        navChevronLeft.setPadding((int) (((double) LayoutUtils.density) * 15.0d), (int) (((double) LayoutUtils.density) * 15.0d), (int) (((double) LayoutUtils.density) * 15.0d), (int) (((double) LayoutUtils.density) * 15.0d));
        navChevronLeft.setImageResource(R.drawable.nav_chevron_left);
        navChevronLeft.setVisibility(8);
        LayoutUtils.finish(navChevronLeft);
        // The immersive header is a vertical column (orientation 1) pinned to the top (gravity
        // 48). It holds a title row and then a description row, over a gradient drawable, and
        // starts as GONE.
        immersiveHeader = new LinearLayout(context);
        layout.addView(immersiveHeader);
        immersiveHeader.setId(R.id.immersive_header);
        FrameLayout.LayoutParams immersiveHeaderLayoutParams = (FrameLayout.LayoutParams) immersiveHeader.getLayoutParams();
        immersiveHeaderLayoutParams.width = -1;
        immersiveHeaderLayoutParams.height = -2;
        immersiveHeaderLayoutParams.gravity = 48;
        immersiveHeader.setVisibility(8);
        immersiveHeader.setOrientation(1);
        immersiveHeader.setBackground(resources.getDrawable(R.drawable.transparent_to_black_gradient));
        immersiveHeader.setPadding((int) (((double) LayoutUtils.density) * 10.0d), (int) (((double) LayoutUtils.density) * 10.0d), (int) (((double) LayoutUtils.density) * 10.0d), (int) (((double) LayoutUtils.density) * 10.0d));
        immersiveHeaderTop = new LinearLayout(context);
        immersiveHeader.addView(immersiveHeaderTop);
        immersiveHeaderTop.setId(R.id.immersive_header_top);
        // The cast to MarginLayoutParams works because children of a LinearLayout get
        // LinearLayout.LayoutParams, which extend MarginLayoutParams. That makes bottomMargin
        // available to separate the title row from the description.
        ViewGroup.MarginLayoutParams immersiveHeaderTopLayoutParams = (ViewGroup.MarginLayoutParams) immersiveHeaderTop.getLayoutParams();
        immersiveHeaderTopLayoutParams.width = -1;
        immersiveHeaderTopLayoutParams.height = -2;
        immersiveHeaderTopLayoutParams.bottomMargin = (int) (((double) LayoutUtils.density) * 8.0d);
        // Orientation 0 is horizontal, so the avatar image and the title sit side by side in this
        // row.
        immersiveHeaderTop.setOrientation(0);
        immersiveHeaderImage = new ImageView(context);
        immersiveHeaderTop.addView(immersiveHeaderImage);
        immersiveHeaderImage.setId(R.id.immersive_header_image);
        ViewGroup.MarginLayoutParams immersiveHeaderImageLayoutParams = (ViewGroup.MarginLayoutParams) immersiveHeaderImage.getLayoutParams();
        immersiveHeaderImageLayoutParams.width = (int) (((double) LayoutUtils.density) * 40.0d);
        // Height is copied from the computed width so the image is always square. For example,
        // density 2.0 gives 80 by 80 px.
        immersiveHeaderImageLayoutParams.height = immersiveHeaderImageLayoutParams.width;
        immersiveHeaderImageLayoutParams.rightMargin = (int) (((double) LayoutUtils.density) * 8.0d);
        // The right margin is also written as the end margin, so the gap between image and title
        // stays on the title side when the layout direction is right-to-left.
        immersiveHeaderImageLayoutParams.setMarginEnd(immersiveHeaderImageLayoutParams.rightMargin);
        LayoutUtils.finish(immersiveHeaderImage);
        immersiveHeaderTitle = new TextView(context);
        immersiveHeaderTop.addView(immersiveHeaderTitle);
        immersiveHeaderTitle.setId(R.id.immersive_header_title);
        ViewGroup.LayoutParams immersiveHeaderTitleLayoutParams = immersiveHeaderTitle.getLayoutParams();
        immersiveHeaderTitleLayoutParams.width = -2;
        immersiveHeaderTitleLayoutParams.height = -1;
        // Gravity 8388627 is START or CENTER_VERTICAL. Combined with a height of MATCH_PARENT,
        // this centers the title vertically beside the 40-unit image.
        immersiveHeaderTitle.setGravity(8388627);
        immersiveHeaderTitle.setTextColor(-1);
        // Unit 0 means raw pixels, so the text size is fontScale times 16 with no further scaling
        // by the framework. For example, fontScale 2.0 gives 32 px.
        immersiveHeaderTitle.setTextSize(0, (float) (((double) LayoutUtils.fontScale) * 16.0d));
        // Style 1 is BOLD. Any exception thrown while setting it is swallowed, so the title keeps
        // its default typeface and the constructor carries on.
        try {
            immersiveHeaderTitle.setTypeface(Typeface.DEFAULT, 1);
        } catch (Exception e) {
        }
        // Only one line is allowed, so a long title is cut off instead of making the header
        // taller.
        immersiveHeaderTitle.setMaxLines(1);
        LayoutUtils.finish(immersiveHeaderTitle);
        // The title row is finished only after both of its children, and the whole header only
        // after its description row, which keeps the child-before-parent order used everywhere in
        // this constructor.
        LayoutUtils.finish(immersiveHeaderTop);
        immersiveHeaderDescriptionLayout = new LinearLayout(context);
        immersiveHeader.addView(immersiveHeaderDescriptionLayout);
        immersiveHeaderDescriptionLayout.setId(R.id.immersive_header_description_layout);
        ViewGroup.LayoutParams immersiveHeaderDescriptionLayoutLayoutParams = immersiveHeaderDescriptionLayout.getLayoutParams();
        immersiveHeaderDescriptionLayoutLayoutParams.width = -1;
        immersiveHeaderDescriptionLayoutLayoutParams.height = -2;
        immersiveHeaderDescriptionLayout.setOrientation(0);
        immersiveHeaderDescription = new TextView(context);
        immersiveHeaderDescriptionLayout.addView(immersiveHeaderDescription);
        immersiveHeaderDescription.setId(R.id.immersive_header_description);
        ViewGroup.LayoutParams immersiveHeaderDescriptionLayoutParams = immersiveHeaderDescription.getLayoutParams();
        immersiveHeaderDescriptionLayoutParams.width = -2;
        immersiveHeaderDescriptionLayoutParams.height = -1;
        immersiveHeaderDescription.setGravity(8388627);
        immersiveHeaderDescription.setTextColor(-1);
        // The description uses the same one-line, white, start-aligned style as the title, but at
        // fontScale times 12 px and not bold.
        immersiveHeaderDescription.setTextSize(0, (float) (((double) LayoutUtils.fontScale) * 12.0d));
        immersiveHeaderDescription.setMaxLines(1);
        LayoutUtils.finish(immersiveHeaderDescription);
        LayoutUtils.finish(immersiveHeaderDescriptionLayout);
        LayoutUtils.finish(immersiveHeader);
        soundImageView = new ImageView(context);
        layout.addView(soundImageView);
        soundImageView.setId(R.id.sound_image_view);
        FrameLayout.LayoutParams soundImageViewLayoutParams = (FrameLayout.LayoutParams) soundImageView.getLayoutParams();
        soundImageViewLayoutParams.width = (int) (((double) LayoutUtils.density) * 40.0d);
        soundImageViewLayoutParams.height = soundImageViewLayoutParams.width;
        // Gravity 8388693 is END or BOTTOM. Both sound icons share this corner and a square size
        // of density times 40, and both start as GONE; they differ only in padding.
        soundImageViewLayoutParams.gravity = 8388693;
        soundImageView.setPadding((int) (((double) LayoutUtils.density) * 4.0d), (int) (((double) LayoutUtils.density) * 4.0d), (int) (((double) LayoutUtils.density) * 4.0d), (int) (((double) LayoutUtils.density) * 4.0d));
        soundImageView.setImageResource(R.drawable.sound_off);
        soundImageView.setVisibility(8);
        LayoutUtils.finish(soundImageView);
        carbonSoundImageView = new ImageView(context);
        layout.addView(carbonSoundImageView);
        carbonSoundImageView.setId(R.id.carbon_sound_image_view);
        FrameLayout.LayoutParams carbonSoundImageViewLayoutParams = (FrameLayout.LayoutParams) carbonSoundImageView.getLayoutParams();
        carbonSoundImageViewLayoutParams.width = (int) (((double) LayoutUtils.density) * 40.0d);
        carbonSoundImageViewLayoutParams.height = carbonSoundImageViewLayoutParams.width;
        carbonSoundImageViewLayoutParams.gravity = 8388693;
        // This padding is applied only on the right and bottom edges, at density times 12, so
        // within its 40-unit box the drawable is pushed toward the top-left.
        carbonSoundImageView.setPadding(0, 0, (int) (((double) LayoutUtils.density) * 12.0d), (int) (((double) LayoutUtils.density) * 12.0d));
        carbonSoundImageView.setImageResource(R.drawable.sound_off);
        carbonSoundImageView.setVisibility(8);
        LayoutUtils.finish(carbonSoundImageView);
        // This wrapper gets no id and no field, so only the orientation icon inside it can be
        // reached afterwards. It fills the parent and has a bottom margin of density times 8.
        LinearLayout carbonOrientationIconLayout = new LinearLayout(context);
        layout.addView(carbonOrientationIconLayout);
        // The cast here is to MarginLayoutParams rather than FrameLayout.LayoutParams, since only
        // the size and bottom margin are edited. FrameLayout.LayoutParams is a subclass, so the
        // cast holds under the same parent.
        ViewGroup.MarginLayoutParams carbonOrientationIconLayoutLayoutParams = (ViewGroup.MarginLayoutParams) carbonOrientationIconLayout.getLayoutParams();
        carbonOrientationIconLayoutLayoutParams.width = -1;
        carbonOrientationIconLayoutLayoutParams.height = -1;
        carbonOrientationIconLayoutLayoutParams.bottomMargin = (int) (((double) LayoutUtils.density) * 8.0d);
        View view = new View(context);
        carbonOrientationIconLayout.addView(view);
        LinearLayout.LayoutParams viewLayoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // The spacer has zero size and weight 1. In a horizontal LinearLayout it takes all the
        // leftover width, which pushes the orientation icon to the end of the row.
        viewLayoutParams.width = 0;
        viewLayoutParams.height = 0;
        viewLayoutParams.weight = 1.0f;
        LayoutUtils.finish(view);
        orientationIconImageView = new ImageView(context);
        carbonOrientationIconLayout.addView(orientationIconImageView);
        orientationIconImageView.setId(R.id.orientation_icon_image_view);
        LinearLayout.LayoutParams orientationIconImageViewLayoutParams = (LinearLayout.LayoutParams) orientationIconImageView.getLayoutParams();
        orientationIconImageViewLayoutParams.width = (int) (((double) LayoutUtils.density) * 50.0d);
        orientationIconImageViewLayoutParams.height = orientationIconImageViewLayoutParams.width;
        // Inside a horizontal LinearLayout, only the vertical part of END or BOTTOM takes effect
        // on a child, so the icon drops to the bottom of the full-height row.
        orientationIconImageViewLayoutParams.gravity = 8388693;
        orientationIconImageViewLayoutParams.rightMargin = (int) (((double) LayoutUtils.density) * 8.0d);
        // The end margin is computed again, not copied from rightMargin, but both come out as
        // density times 8.
        orientationIconImageViewLayoutParams.setMarginEnd((int) (((double) LayoutUtils.density) * 8.0d));
        orientationIconImageView.setVisibility(8);
        LayoutUtils.finish(orientationIconImageView);
        LayoutUtils.finish(carbonOrientationIconLayout);
        // The controls row fills the parent and centers its three icons (gravity 17 on both the
        // row and each icon). The row starts INVISIBLE until other code shows it.
        videoPlayerControls = new LinearLayout(context);
        layout.addView(videoPlayerControls);
        videoPlayerControls.setId(R.id.video_player_controls);
        FrameLayout.LayoutParams videoPlayerControlsLayoutParams = (FrameLayout.LayoutParams) videoPlayerControls.getLayoutParams();
        videoPlayerControlsLayoutParams.width = -1;
        videoPlayerControlsLayoutParams.height = -1;
        videoPlayerControlsLayoutParams.gravity = 17;
        videoPlayerControls.setOrientation(0);
        videoPlayerControls.setVisibility(4);
        videoPlayerControls.setGravity(17);
        skipBackwardIcon = new ImageView(context);
        videoPlayerControls.addView(skipBackwardIcon);
        skipBackwardIcon.setId(R.id.skip_backward_icon);
        LinearLayout.LayoutParams skipBackwardIconLayoutParams = (LinearLayout.LayoutParams) skipBackwardIcon.getLayoutParams();
        skipBackwardIconLayoutParams.width = -2;
        skipBackwardIconLayoutParams.height = -2;
        skipBackwardIconLayoutParams.gravity = 17;
        // The skip icons are INVISIBLE rather than GONE, so they keep their width and the play
        // icon stays in the same central spot whether or not skipping is shown.
        skipBackwardIcon.setVisibility(4);
        skipBackwardIcon.setImageResource(R.drawable.skip_backward_icon_10);
        LayoutUtils.finish(skipBackwardIcon);
        videoPlayIcon = new ImageView(context);
        videoPlayerControls.addView(videoPlayIcon);
        videoPlayIcon.setId(R.id.video_play_icon);
        LinearLayout.LayoutParams videoPlayIconLayoutParams = (LinearLayout.LayoutParams) videoPlayIcon.getLayoutParams();
        videoPlayIconLayoutParams.width = -2;
        videoPlayIconLayoutParams.height = -2;
        videoPlayIconLayoutParams.gravity = 17;
        // Horizontal padding of density times 40 on each side sets the gap between the play icon
        // and the two skip icons. For example, density 2.0 gives 80 px on each side.
        videoPlayIcon.setPadding((int) (((double) LayoutUtils.density) * 40.0d), 0, (int) (((double) LayoutUtils.density) * 40.0d), 0);
        videoPlayIcon.setImageResource(R.drawable.video_play_icon);
        LayoutUtils.finish(videoPlayIcon);
        skipForwardIcon = new ImageView(context);
        videoPlayerControls.addView(skipForwardIcon);
        skipForwardIcon.setId(R.id.skip_forward_icon);
        LinearLayout.LayoutParams skipForwardIconLayoutParams = (LinearLayout.LayoutParams) skipForwardIcon.getLayoutParams();
        skipForwardIconLayoutParams.width = -2;
        skipForwardIconLayoutParams.height = -2;
        skipForwardIconLayoutParams.gravity = 17;
        skipForwardIcon.setVisibility(4);
        skipForwardIcon.setImageResource(R.drawable.skip_forward_icon_10);
        LayoutUtils.finish(skipForwardIcon);
        LayoutUtils.finish(videoPlayerControls);
        // The end-of-video panel is a vertical, centered column over a gradient that covers the
        // whole parent, and it starts INVISIBLE.
        endOfVideoCta = new LinearLayout(context);
        layout.addView(endOfVideoCta);
        endOfVideoCta.setId(R.id.end_of_video_cta);
        // Only the width and height are set, through the plain LayoutParams type, so this panel
        // keeps the parent's default gravity.
        ViewGroup.LayoutParams endOfVideoCtaLayoutParams = endOfVideoCta.getLayoutParams();
        endOfVideoCtaLayoutParams.width = -1;
        endOfVideoCtaLayoutParams.height = -1;
        endOfVideoCta.setOrientation(1);
        endOfVideoCta.setVisibility(4);
        endOfVideoCta.setBackground(resources.getDrawable(R.drawable.black_to_transparent_gradient));
        endOfVideoCta.setGravity(17);
        endOfVideoCtaText = new TextView(context);
        endOfVideoCta.addView(endOfVideoCtaText);
        endOfVideoCtaText.setId(R.id.end_of_video_cta_text);
        LinearLayout.LayoutParams endOfVideoCtaTextLayoutParams = (LinearLayout.LayoutParams) endOfVideoCtaText.getLayoutParams();
        endOfVideoCtaTextLayoutParams.width = -2;
        endOfVideoCtaTextLayoutParams.height = -2;
        // Gravity 49 is TOP or CENTER_HORIZONTAL, and the secondary text below uses 81, BOTTOM or
        // CENTER_HORIZONTAL. Both texts are white, sized at fontScale times 20 px, and start
        // INVISIBLE.
        endOfVideoCtaTextLayoutParams.gravity = 49;
        endOfVideoCtaText.setVisibility(4);
        endOfVideoCtaText.setTextSize(0, (float) (((double) LayoutUtils.fontScale) * 20.0d));
        endOfVideoCtaText.setTextColor(-1);
        LayoutUtils.finish(endOfVideoCtaText);
        endOfVideoSecondaryCtaText = new TextView(context);
        endOfVideoCta.addView(endOfVideoSecondaryCtaText);
        endOfVideoSecondaryCtaText.setId(R.id.end_of_video_secondary_cta_text);
        LinearLayout.LayoutParams endOfVideoSecondaryCtaTextLayoutParams = (LinearLayout.LayoutParams) endOfVideoSecondaryCtaText.getLayoutParams();
        endOfVideoSecondaryCtaTextLayoutParams.width = -2;
        endOfVideoSecondaryCtaTextLayoutParams.height = -2;
        endOfVideoSecondaryCtaTextLayoutParams.gravity = 81;
        endOfVideoSecondaryCtaText.setVisibility(4);
        endOfVideoSecondaryCtaText.setTextSize(0, (float) (((double) LayoutUtils.fontScale) * 20.0d));
        endOfVideoSecondaryCtaText.setTextColor(-1);
        LayoutUtils.finish(endOfVideoSecondaryCtaText);
        LayoutUtils.finish(endOfVideoCta);
        // The loading overlay is a vertical, centered column that covers the parent: a spinner
        // above an optional message. It starts INVISIBLE.
        loadingBar = new LinearLayout(context);
        layout.addView(loadingBar);
        loadingBar.setId(R.id.loading_bar);
        ViewGroup.LayoutParams loadingBarLayoutParams = loadingBar.getLayoutParams();
        loadingBarLayoutParams.width = -1;
        loadingBarLayoutParams.height = -1;
        loadingBar.setOrientation(1);
        loadingBar.setVisibility(4);
        loadingBar.setGravity(17);
        // The third constructor argument selects the platform's small progress bar style. This
        // spinner is held only in a local variable, so it is shown or hidden through loadingBar.
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        loadingBar.addView(progressBar);
        LinearLayout.LayoutParams progressBarLayoutParams = (LinearLayout.LayoutParams) progressBar.getLayoutParams();
        progressBarLayoutParams.width = -2;
        progressBarLayoutParams.height = -2;
        // Gravity 1 is CENTER_HORIZONTAL, which centers the spinner across the column.
        progressBarLayoutParams.gravity = 1;
        LayoutUtils.finish(progressBar);
        loadingText = new TextView(context);
        loadingBar.addView(loadingText);
        loadingText.setId(R.id.loading_text);
        ViewGroup.LayoutParams loadingTextLayoutParams = loadingText.getLayoutParams();
        loadingTextLayoutParams.width = -2;
        loadingTextLayoutParams.height = -2;
        loadingText.setGravity(1);
        // Padding of density times 20 on the left and right keeps a wrapped message away from the
        // edges. The message starts GONE, so at first the column contains only the spinner.
        loadingText.setPadding((int) (((double) LayoutUtils.density) * 20.0d), 0, (int) (((double) LayoutUtils.density) * 20.0d), 0);
        loadingText.setTextSize(0, (float) (((double) LayoutUtils.fontScale) * 14.0d));
        loadingText.setVisibility(8);
        loadingText.setTextColor(-1);
        LayoutUtils.finish(loadingText);
        LayoutUtils.finish(loadingBar);
        // A second, inline loading message spans the full width at the bottom (gravity 80) over a
        // gradient, as a separate overlay from the centered loading column.
        loadingTextInline = new TextView(context);
        layout.addView(loadingTextInline);
        loadingTextInline.setId(R.id.loading_text_inline);
        FrameLayout.LayoutParams loadingTextInlineLayoutParams = (FrameLayout.LayoutParams) loadingTextInline.getLayoutParams();
        loadingTextInlineLayoutParams.width = -1;
        loadingTextInlineLayoutParams.height = -2;
        loadingTextInlineLayoutParams.gravity = 80;
        loadingTextInline.setGravity(17);
        loadingTextInline.setVisibility(4);
        loadingTextInline.setBackground(resources.getDrawable(R.drawable.black_to_transparent_gradient));
        // Padding is density times 30 horizontally and 13 vertically. For example, density 2.0
        // gives 60 px by 26 px, which sets the band height around a single line of 14-unit text.
        loadingTextInline.setPadding((int) (((double) LayoutUtils.density) * 30.0d), (int) (((double) LayoutUtils.density) * 13.0d), (int) (((double) LayoutUtils.density) * 30.0d), (int) (((double) LayoutUtils.density) * 13.0d));
        loadingTextInline.setTextSize(0, (float) (((double) LayoutUtils.fontScale) * 14.0d));
        loadingTextInline.setTextColor(-1);
        LayoutUtils.finish(loadingTextInline);
        // The four corner containers and the center container are empty horizontal rows. Each gets
        // only a position, through FrameLayout gravity, and vertical centering for whatever
        // children are added to it later.
        inlineTopLeftLayout = new LinearLayout(context);
        layout.addView(inlineTopLeftLayout);
        inlineTopLeftLayout.setId(R.id.inline_top_left_layout);
        FrameLayout.LayoutParams inlineTopLeftLayoutLayoutParams = (FrameLayout.LayoutParams) inlineTopLeftLayout.getLayoutParams();
        inlineTopLeftLayoutLayoutParams.width = -2;
        inlineTopLeftLayoutLayoutParams.height = -2;
        inlineTopLeftLayoutLayoutParams.gravity = 8388659;
        inlineTopLeftLayout.setGravity(16);
        inlineTopLeftLayout.setOrientation(0);
        LayoutUtils.finish(inlineTopLeftLayout);
        inlineTopRightLayout = new LinearLayout(context);
        layout.addView(inlineTopRightLayout);
        inlineTopRightLayout.setId(R.id.inline_top_right_layout);
        FrameLayout.LayoutParams inlineTopRightLayoutLayoutParams = (FrameLayout.LayoutParams) inlineTopRightLayout.getLayoutParams();
        inlineTopRightLayoutLayoutParams.width = -2;
        inlineTopRightLayoutLayoutParams.height = -2;
        // Gravity 8388661 is END or TOP, and the bottom-left row below uses 8388691, START or
        // BOTTOM.
        inlineTopRightLayoutLayoutParams.gravity = 8388661;
        inlineTopRightLayout.setGravity(16);
        inlineTopRightLayout.setOrientation(0);
        LayoutUtils.finish(inlineTopRightLayout);
        inlineBottomLeftLayout = new LinearLayout(context);
        layout.addView(inlineBottomLeftLayout);
        inlineBottomLeftLayout.setId(R.id.inline_bottom_left_layout);
        FrameLayout.LayoutParams inlineBottomLeftLayoutLayoutParams = (FrameLayout.LayoutParams) inlineBottomLeftLayout.getLayoutParams();
        inlineBottomLeftLayoutLayoutParams.width = -2;
        inlineBottomLeftLayoutLayoutParams.height = -2;
        inlineBottomLeftLayoutLayoutParams.gravity = 8388691;
        inlineBottomLeftLayout.setGravity(16);
        inlineBottomLeftLayout.setOrientation(0);
        LayoutUtils.finish(inlineBottomLeftLayout);
        bakedInTextLayout = new LinearLayout(context);
        layout.addView(bakedInTextLayout);
        bakedInTextLayout.setId(R.id.baked_in_text_layout);
        FrameLayout.LayoutParams bakedInTextLayoutLayoutParams = (FrameLayout.LayoutParams) bakedInTextLayout.getLayoutParams();
        // The baked-in text container and its view are both a density times 3 square and both
        // start GONE. For example, density 2.0 gives 6 by 6 px until other code resizes them.
        bakedInTextLayoutLayoutParams.width = (int) (((double) LayoutUtils.density) * 3.0d);
        bakedInTextLayoutLayoutParams.height = bakedInTextLayoutLayoutParams.width;
        bakedInTextLayoutLayoutParams.gravity = 8388627;
        bakedInTextLayout.setOrientation(0);
        bakedInTextLayout.setVisibility(8);
        // The view is configured for accessibility before it is stored. Mode 1 is
        // IMPORTANT_FOR_ACCESSIBILITY_YES, and together with the content description and
        // focusability this lets screen readers land on it.
        BakedInTextView bakedInTextView = new BakedInTextView(context);
        bakedInTextView.setImportantForAccessibility(1);
        bakedInTextView.setContentDescription("Baked-in text");
        bakedInTextView.setFocusable(true);
        this.bakedInTextView = bakedInTextView;
        bakedInTextLayout.addView(this.bakedInTextView);
        this.bakedInTextView.setId(R.id.baked_in_text_view);
        ViewGroup.LayoutParams bakedInTextViewLayoutParams = this.bakedInTextView.getLayoutParams();
        bakedInTextViewLayoutParams.width = (int) (((double) LayoutUtils.density) * 3.0d);
        bakedInTextViewLayoutParams.height = bakedInTextViewLayoutParams.width;
        this.bakedInTextView.setVisibility(8);
        LayoutUtils.finish(this.bakedInTextView);
        LayoutUtils.finish(bakedInTextLayout);
        videoCaptionsLayout = new LinearLayout(context);
        layout.addView(videoCaptionsLayout);
        videoCaptionsLayout.setId(R.id.video_captions_layout);
        FrameLayout.LayoutParams videoCaptionsLayoutLayoutParams = (FrameLayout.LayoutParams) videoCaptionsLayout.getLayoutParams();
        videoCaptionsLayoutLayoutParams.width = -2;
        videoCaptionsLayoutLayoutParams.height = -2;
        videoCaptionsLayoutLayoutParams.gravity = 81;
        videoCaptionsLayout.setGravity(16);
        videoCaptionsLayout.setOrientation(0);
        videoCaptionsLayout.setVisibility(8);
        // The captions view's text fields and its four-element padding array are assigned before
        // it is attached, so its first layout starts from empty strings and zero padding.
        VideoCaptionsView videoCaptionsView = new VideoCaptionsView(context);
        videoCaptionsView.primaryText = "";
        videoCaptionsView.tertiaryText = "";
        videoCaptionsView.secondaryText = "";
        videoCaptionsView.padding = new int[]{0, 0, 0, 0};
        this.videoCaptions = videoCaptionsView;
        videoCaptionsLayout.addView(this.videoCaptions);
        this.videoCaptions.setId(R.id.video_captions);
        LinearLayout.LayoutParams videoCaptionsLayoutParams = (LinearLayout.LayoutParams) this.videoCaptions.getLayoutParams();
        videoCaptionsLayoutParams.width = -2;
        videoCaptionsLayoutParams.height = -2;
        // Gravity 119 is FILL, asking the captions view to stretch within its slot in the
        // bottom-centered container (gravity 81), which itself starts GONE.
        videoCaptionsLayoutParams.gravity = 119;
        this.videoCaptions.setVisibility(8);
        LayoutUtils.finish(this.videoCaptions);
        LayoutUtils.finish(videoCaptionsLayout);
        inlineBottomRightLayout = new LinearLayout(context);
        layout.addView(inlineBottomRightLayout);
        inlineBottomRightLayout.setId(R.id.inline_bottom_right_layout);
        FrameLayout.LayoutParams inlineBottomRightLayoutLayoutParams = (FrameLayout.LayoutParams) inlineBottomRightLayout.getLayoutParams();
        inlineBottomRightLayoutLayoutParams.width = -2;
        inlineBottomRightLayoutLayoutParams.height = -2;
        inlineBottomRightLayoutLayoutParams.gravity = 8388693;
        inlineBottomRightLayout.setGravity(16);
        inlineBottomRightLayout.setOrientation(0);
        LayoutUtils.finish(inlineBottomRightLayout);
        centerLayout = new LinearLayout(context);
        layout.addView(centerLayout);
        centerLayout.setId(R.id.center_layout);
        FrameLayout.LayoutParams centerLayoutLayoutParams = (FrameLayout.LayoutParams) centerLayout.getLayoutParams();
        centerLayoutLayoutParams.width = -2;
        centerLayoutLayoutParams.height = -2;
        centerLayoutLayoutParams.gravity = 17;
        centerLayout.setGravity(16);
        centerLayout.setOrientation(0);
        LayoutUtils.finish(centerLayout);
        // The inline seek bar row spans the width at the bottom, with top padding of density times
        // 12. Its children are, in order, a play icon, the seek bar, a duration text, a gear icon
        // and a full-screen icon. The row starts INVISIBLE.
        inlineSeekBarLayout = new LinearLayout(context);
        layout.addView(inlineSeekBarLayout);
        inlineSeekBarLayout.setId(R.id.inline_seek_bar_layout);
        FrameLayout.LayoutParams inlineSeekBarLayoutLayoutParams = (FrameLayout.LayoutParams) inlineSeekBarLayout.getLayoutParams();
        inlineSeekBarLayoutLayoutParams.width = -1;
        inlineSeekBarLayoutLayoutParams.height = -2;
        inlineSeekBarLayoutLayoutParams.gravity = 80;
        inlineSeekBarLayout.setPadding(0, (int) (((double) LayoutUtils.density) * 12.0d), 0, 0);
        inlineSeekBarLayout.setOrientation(0);
        inlineSeekBarLayout.setVisibility(4);
        inlineSeekBarLayout.setGravity(16);
        inlineSeekBarPlayIcon = new ImageView(context);
        inlineSeekBarLayout.addView(inlineSeekBarPlayIcon);
        inlineSeekBarPlayIcon.setId(R.id.inline_seek_bar_play_icon);
        ViewGroup.LayoutParams inlineSeekBarPlayIconLayoutParams = inlineSeekBarPlayIcon.getLayoutParams();
        // The play icon is square at density times 36, with asymmetric padding of 12 units on the
        // left and 6 on the right, and starts GONE.
        inlineSeekBarPlayIconLayoutParams.width = (int) (((double) LayoutUtils.density) * 36.0d);
        inlineSeekBarPlayIconLayoutParams.height = inlineSeekBarPlayIconLayoutParams.width;
        inlineSeekBarPlayIcon.setPadding((int) (((double) LayoutUtils.density) * 12.0d), 0, (int) (((double) LayoutUtils.density) * 6.0d), 0);
        inlineSeekBarPlayIcon.setImageResource(R.drawable.video_seek_bar_play_icon);
        inlineSeekBarPlayIcon.setVisibility(8);
        LayoutUtils.finish(inlineSeekBarPlayIcon);
        // The seek bar is inflated with its own themed context so the feed seek bar style applies
        Context context2 = new SplashThemeContext(context, 0);
        // Passing true forces the style's attributes to override any already in the theme, and the
        // style must be applied before the SeekBar is constructed, because a view reads its theme
        // attributes when it is created.
        context2.getTheme().applyStyle(R.style.fbliteFeedSeekBar, true);
        SeekBar seekBar = new SeekBar(context2);
        inlineSeekBar = seekBar;
        inlineSeekBarLayout.addView(inlineSeekBar);
        inlineSeekBar.setId(R.id.inline_seek_bar);
        LinearLayout.LayoutParams inlineSeekBarLayoutParams = (LinearLayout.LayoutParams) inlineSeekBar.getLayoutParams();
        // Width 0 with weight 1 gives the seek bar all the width left over after the other
        // children take their fixed or wrapped widths, so it shrinks or grows as the icons next to
        // it are shown or hidden.
        inlineSeekBarLayoutParams.width = 0;
        inlineSeekBarLayoutParams.height = -2;
        inlineSeekBarLayoutParams.weight = 1.0f;
        // This replaces the progress drawable that came from the themed style, because it is set
        // after construction.
        inlineSeekBar.setProgressDrawable(resources.getDrawable(R.drawable.paid_preview_progress));
        LayoutUtils.finish(inlineSeekBar);
        inlineSeekBarDuration = new TextView(context);
        inlineSeekBarLayout.addView(inlineSeekBarDuration);
        inlineSeekBarDuration.setId(R.id.inline_seek_bar_duration);
        ViewGroup.LayoutParams inlineSeekBarDurationLayoutParams = inlineSeekBarDuration.getLayoutParams();
        inlineSeekBarDurationLayoutParams.width = -2;
        inlineSeekBarDurationLayoutParams.height = -2;
        // The duration text has no left padding and 8 units of padding on the other sides, so it
        // sits right up against the end of the seek bar.
        inlineSeekBarDuration.setPadding(0, (int) (((double) LayoutUtils.density) * 8.0d), (int) (((double) LayoutUtils.density) * 8.0d), (int) (((double) LayoutUtils.density) * 8.0d));
        inlineSeekBarDuration.setTextSize(0, (float) (((double) LayoutUtils.fontScale) * 12.0d));
        inlineSeekBarDuration.setTextColor(-1);
        LayoutUtils.finish(inlineSeekBarDuration);
        videoGearIcon = new ImageView(context);
        inlineSeekBarLayout.addView(videoGearIcon);
        videoGearIcon.setId(R.id.video_gear_icon);
        LinearLayout.LayoutParams videoGearIconLayoutParams = (LinearLayout.LayoutParams) videoGearIcon.getLayoutParams();
        // The gear and full-screen icons are both density times 34 wide and 36 high, with padding
        // of 7 units on the left and right and 8 on the top and bottom, and both start GONE,
        // leaving the seek bar and duration as the visible trailing content.
        videoGearIconLayoutParams.width = (int) (((double) LayoutUtils.density) * 34.0d);
        videoGearIconLayoutParams.height = (int) (((double) LayoutUtils.density) * 36.0d);
        videoGearIconLayoutParams.gravity = 8388693;
        videoGearIcon.setPadding((int) (((double) LayoutUtils.density) * 7.0d), (int) (((double) LayoutUtils.density) * 8.0d), (int) (((double) LayoutUtils.density) * 7.0d), (int) (((double) LayoutUtils.density) * 8.0d));
        videoGearIcon.setImageResource(R.drawable.video_gear_icon);
        videoGearIcon.setVisibility(8);
        LayoutUtils.finish(videoGearIcon);
        // The local variable and the field point to the same ImageView; it is added through the
        // local and configured through the field.
        ImageView imageView = new ImageView(context);
        videoFullScreenIcon = imageView;
        inlineSeekBarLayout.addView(imageView);
        videoFullScreenIcon.setId(R.id.video_full_screen_icon);
        LinearLayout.LayoutParams videoFullScreenIconLayoutParams = (LinearLayout.LayoutParams) videoFullScreenIcon.getLayoutParams();
        videoFullScreenIconLayoutParams.width = (int) (((double) LayoutUtils.density) * 34.0d);
        videoFullScreenIconLayoutParams.height = (int) (((double) LayoutUtils.density) * 36.0d);
        videoFullScreenIconLayoutParams.gravity = 8388693;
        videoFullScreenIcon.setPadding((int) (((double) LayoutUtils.density) * 7.0d), (int) (((double) LayoutUtils.density) * 8.0d), (int) (((double) LayoutUtils.density) * 7.0d), (int) (((double) LayoutUtils.density) * 8.0d));
        videoFullScreenIcon.setImageResource(R.drawable.video_full_screen_icon);
        videoFullScreenIcon.setVisibility(8);
        LayoutUtils.finish(videoFullScreenIcon);
        LayoutUtils.finish(inlineSeekBarLayout);
        inlineProgressBarLayout = new LinearLayout(context);
        layout.addView(inlineProgressBarLayout);
        inlineProgressBarLayout.setId(R.id.inline_progress_bar_layout);
        FrameLayout.LayoutParams inlineProgressBarLayoutLayoutParams = (FrameLayout.LayoutParams) inlineProgressBarLayout.getLayoutParams();
        inlineProgressBarLayoutLayoutParams.width = -1;
        inlineProgressBarLayoutLayoutParams.height = -2;
        inlineProgressBarLayoutLayoutParams.gravity = 80;
        // A negative bottom margin of density times 6 pushes the thin bar partly below the
        // parent's bottom edge. For example, density 2.0 gives -12 px.
        inlineProgressBarLayoutLayoutParams.bottomMargin = (int) (((double) LayoutUtils.density) * -6.0d);
        inlineProgressBarLayout.setOrientation(0);
        inlineProgressBarLayout.setVisibility(4);
        // The horizontal platform style makes this a determinate bar that fills the row's full
        // width. The bar itself is VISIBLE, but the row it sits in starts INVISIBLE, so nothing
        // shows until the row is made visible.
        inlineProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        inlineProgressBarLayout.addView(inlineProgressBar);
        inlineProgressBar.setId(R.id.inline_progress_bar);
        ViewGroup.LayoutParams inlineProgressBarLayoutParams = inlineProgressBar.getLayoutParams();
        inlineProgressBarLayoutParams.width = -1;
        inlineProgressBarLayoutParams.height = -2;
        inlineProgressBar.setVisibility(0);
        LayoutUtils.finish(inlineProgressBar);
        LayoutUtils.finish(inlineProgressBarLayout);
        // The debug text is added last, so a FrameLayout draws it above every other overlay. It
        // sits at the top (gravity 48), is start-aligned (8388611) and starts GONE.
        debugText = new TextView(context);
        layout.addView(debugText);
        debugText.setId(R.id.debug_text);
        FrameLayout.LayoutParams debugTextLayoutParams = (FrameLayout.LayoutParams) debugText.getLayoutParams();
        debugTextLayoutParams.width = -2;
        debugTextLayoutParams.height = -2;
        debugTextLayoutParams.gravity = 48;
        debugText.setGravity(8388611);
        debugText.setVisibility(8);
        // 570425344 is 0x22000000, a black with a low alpha, so the text stays readable while the
        // video behind it still shows through.
        debugText.setBackgroundColor(570425344);
        debugText.setPadding((int) (((double) LayoutUtils.density) * 1.0d), (int) (((double) LayoutUtils.density) * 1.0d), (int) (((double) LayoutUtils.density) * 1.0d), (int) (((double) LayoutUtils.density) * 1.0d));
        // A size of fontScale times 8 px with padding of density times 1 keeps this label as small
        // as possible on top of the video.
        debugText.setTextSize(0, (float) (((double) LayoutUtils.fontScale) * 8.0d));
        debugText.setTextColor(-3342592);
        LayoutUtils.finish(debugText);
        // The parent is finished only after every child has been added and finished, which
        // completes the child-before-parent order used for each subtree above.
        LayoutUtils.finish(layout);
    }

}
