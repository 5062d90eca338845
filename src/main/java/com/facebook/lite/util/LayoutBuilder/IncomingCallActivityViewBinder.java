/*
 * Builds the incoming-call screen in code as a full-size FrameLayout layering a background image,
 * a back arrow in the top start corner and a vertical column. The column stacks a weighted block
 * with the profile image, name and subtitle, then a row holding one warning text, then a row split
 * evenly between decline and answer controls, each a framed icon above a caption. The constructor
 * creates everything and keeps handles in final fields, adding each child before reading its
 * params so they match the parent's type and finalizing children before parents; createView just
 * returns the root.
 */
package com.facebook.lite.util.LayoutBuilder;

import X.ViewBinder;
import X.ViewBinderHelper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.lite.R;

public class IncomingCallActivityViewBinder implements ViewBinder {
    /**
     * Frame with id answer_button; it holds answerButtonImage, and answerText sits beneath it in
     * the same column.
     */
    public final FrameLayout arrow1;
    public final ImageView answerButtonImage;
    public final TextView answerText;
    public final ImageView backButton;
    public final ImageView backgroundImage;
    public final FrameLayout declineButton;
    public final TextView declineText;
    public final TextView free;
    public final ImageView image;
    public final ImageView image1;
    public final TextView image2;
    public final TextView profileSubtitle;
    public final FrameLayout root;

    /**
     * When z is true the root is attached to viewGroup at once and its params are set to -1
     * (MATCH_PARENT) both ways; with a null viewGroup no root params are touched here.
     */
    public IncomingCallActivityViewBinder(Context context, ViewGroup viewGroup, boolean z) {
        Resources resources = context.getResources();
        ViewBinderHelper.init(resources);
        this.root = new FrameLayout(context);
        if (viewGroup != null) {
            ViewGroup.LayoutParams rootLayoutParams;
            if (z) {
                viewGroup.addView(this.root);
                rootLayoutParams = this.root.getLayoutParams();
            } else {
                rootLayoutParams = ViewBinderHelper.generateLayoutParams(viewGroup);
            }
            rootLayoutParams.width = -1;
            rootLayoutParams.height = -1;
        }
        // Added first, so every later child of the root draws over it; MATCH_PARENT both ways
        // makes it fill the root.
        this.backgroundImage = new ImageView(context);
        this.root.addView(this.backgroundImage);
        this.backgroundImage.setId(R.id.background_image_view);
        ViewGroup.LayoutParams layoutParams = this.backgroundImage.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -1;
        ViewBinderHelper.finalizeView(this.backgroundImage);
        this.backButton = new ImageView(context);
        this.root.addView(this.backButton);
        this.backButton.setId(R.id.back_button_view);
        // Gravity 8388659 is TOP|START; the 24-unit padding on every side enlarges the view around
        // the arrow, e.g. 48 px each side at density 2.0.
        ViewGroup.LayoutParams layoutParams2 = this.backButton.getLayoutParams();
        layoutParams2.width = -2;
        layoutParams2.height = -2;
        ((FrameLayout.LayoutParams) layoutParams2).gravity = 8388659;
        int i = (int) (ViewBinderHelper.density * 24.0d);
        this.backButton.setPadding(i, i, i, i);
        this.backButton.setImageResource(R.drawable.rtc_back_arrow);
        ViewBinderHelper.finalizeView(this.backButton);
        // Column filling the root and drawn over the background, since FrameLayout draws later
        // children on top; orientation 1 is vertical.
        LinearLayout images = new LinearLayout(context);
        this.root.addView(images);
        ViewGroup.LayoutParams layoutParams3 = images.getLayoutParams();
        layoutParams3.width = -1;
        layoutParams3.height = -1;
        images.setOrientation(1);
        LinearLayout linearLayout = new LinearLayout(context);
        images.addView(linearLayout);
        // Height 0 with weight 1 gives this block all height the two wrap-content rows below leave
        // over, and gravity 17 (CENTER) centers the profile content inside it.
        ViewGroup.LayoutParams layoutParams4 = linearLayout.getLayoutParams();
        layoutParams4.width = -1;
        layoutParams4.height = 0;
        ((LinearLayout.LayoutParams) layoutParams4).weight = 1.0f;
        linearLayout.setGravity(17);
        linearLayout.setOrientation(1);
        this.image1 = new ImageView(context);
        linearLayout.addView(this.image1);
        this.image1.setId(R.id.profile_image);
        ViewGroup.LayoutParams layoutParams5 = this.image1.getLayoutParams();
        // Square 100-unit avatar; density is read once into d and used for both sides, e.g. 300 px
        // at 3.0.
        double d = ViewBinderHelper.density;
        ((LinearLayout.LayoutParams) layoutParams5).width = (int) (100.0d * d);
        ((LinearLayout.LayoutParams) layoutParams5).height = (int) (d * 100.0d);
        ViewBinderHelper.finalizeView(this.image1);
        this.image2 = new TextView(context);
        linearLayout.addView(this.image2);
        this.image2.setId(R.id.profile_name_title);
        ViewGroup.LayoutParams layoutParams6 = this.image2.getLayoutParams();
        layoutParams6.width = -2;
        layoutParams6.height = -2;
        int i2 = (int) (ViewBinderHelper.density * 6.0d);
        this.image2.setPadding(i2, i2, i2, i2);
        this.image2.setTextColor(resources.getColor(android.R.color.white));
        // Unit 0 is pixels, so scaledDensity is applied here: 24 × 2.0 gives 48 px; style 1 is
        // bold.
        this.image2.setTextSize(0, (float) (ViewBinderHelper.scaledDensity * 24.0d));
        this.image2.setTypeface(Typeface.DEFAULT, 1);
        ViewBinderHelper.finalizeView(this.image2);
        this.profileSubtitle = new TextView(context);
        linearLayout.addView(this.profileSubtitle);
        this.profileSubtitle.setId(R.id.profile_name_subtitle);
        ViewGroup.LayoutParams layoutParams7 = this.profileSubtitle.getLayoutParams();
        layoutParams7.width = -2;
        layoutParams7.height = -2;
        int i3 = (int) (ViewBinderHelper.density * 4.0d);
        this.profileSubtitle.setPadding(i3, i3, i3, i3);
        this.profileSubtitle.setTextColor(resources.getColor(android.R.color.white));
        this.profileSubtitle.setTextSize(0, (float) (ViewBinderHelper.scaledDensity * 16.0d));
        ViewBinderHelper.finalizeView(this.profileSubtitle);
        ViewBinderHelper.finalizeView(linearLayout);
        // This row and the button row end up at the bottom because the weighted block above takes
        // all leftover height; orientation 0 is horizontal.
        LinearLayout linearLayout2 = new LinearLayout(context);
        images.addView(linearLayout2);
        ViewGroup.LayoutParams layoutParams8 = linearLayout2.getLayoutParams();
        layoutParams8.width = -1;
        layoutParams8.height = -2;
        ((LinearLayout.LayoutParams) layoutParams8).gravity = 80;
        linearLayout2.setGravity(17);
        linearLayout2.setOrientation(0);
        // The 16-unit bottom padding separates the warning text from the button row.
        linearLayout2.setPadding(0, 0, 0, (int) (16.0d * ViewBinderHelper.density));
        this.free = new TextView(context);
        linearLayout2.addView(this.free);
        this.free.setId(R.id.free_mode_data_warning);
        ViewGroup.LayoutParams layoutParams9 = this.free.getLayoutParams();
        layoutParams9.width = -2;
        layoutParams9.height = -2;
        int i4 = (int) (ViewBinderHelper.density * 4.0d);
        this.free.setPadding(i4, i4, i4, i4);
        this.free.setTextColor(resources.getColor(android.R.color.white));
        this.free.setTextSize(0, (float) (ViewBinderHelper.scaledDensity * 16.0d));
        ViewBinderHelper.finalizeView(this.free);
        ViewBinderHelper.finalizeView(linearLayout2);
        LinearLayout linearLayout3 = new LinearLayout(context);
        images.addView(linearLayout3);
        ViewGroup.LayoutParams layoutParams10 = linearLayout3.getLayoutParams();
        layoutParams10.width = -1;
        layoutParams10.height = -2;
        ((LinearLayout.LayoutParams) layoutParams10).gravity = 80;
        linearLayout3.setGravity(17);
        linearLayout3.setOrientation(0);
        // The 8-unit bottom padding keeps the buttons and captions off the root's bottom edge.
        linearLayout3.setPadding(0, 0, 0, (int) (8.0d * ViewBinderHelper.density));
        LinearLayout linearLayout4 = new LinearLayout(context);
        linearLayout3.addView(linearLayout4);
        ViewGroup.LayoutParams layoutParams11 = linearLayout4.getLayoutParams();
        // Width 0 with weight 1, matched by the answer column, splits the row in half, and gravity
        // 1 (CENTER_HORIZONTAL) centers the button in its half.
        layoutParams11.width = 0;
        layoutParams11.height = -2;
        ((LinearLayout.LayoutParams) layoutParams11).weight = 1.0f;
        linearLayout4.setGravity(1);
        linearLayout4.setOrientation(1);
        this.declineButton = new FrameLayout(context);
        linearLayout4.addView(this.declineButton);
        this.declineButton.setId(R.id.decline_button);
        ViewGroup.LayoutParams layoutParams12 = this.declineButton.getLayoutParams();
        double d2 = ViewBinderHelper.density;
        ((LinearLayout.LayoutParams) layoutParams12).width = (int) (60.0d * d2);
        ((LinearLayout.LayoutParams) layoutParams12).height = (int) (d2 * 60.0d);
        FrameLayout frameLayout = this.declineButton;
        Drawable declineBackground = resources.getDrawable(R.drawable.incoming_call_decline_bg);
        // setBackground needs API 16; older releases use setBackgroundDrawable with the same
        // drawable.
        if (Build.VERSION.SDK_INT >= 16) {
            frameLayout.setBackground(declineBackground);
        } else {
            frameLayout.setBackgroundDrawable(declineBackground);
        }
        this.image = new ImageView(context);
        this.declineButton.addView(this.image);
        this.image.setId(R.id.decline_button_image);
        // The 29 × 11-unit icon is centered in the 60-unit frame by gravity 17.
        ViewGroup.LayoutParams layoutParams13 = this.image.getLayoutParams();
        double d3 = ViewBinderHelper.density;
        ((FrameLayout.LayoutParams) layoutParams13).width = (int) (29.0d * d3);
        ((FrameLayout.LayoutParams) layoutParams13).height = (int) (d3 * 11.0d);
        ((FrameLayout.LayoutParams) layoutParams13).gravity = 17;
        this.image.setImageResource(R.drawable.decline_icon);
        ViewBinderHelper.finalizeView(this.image);
        ViewBinderHelper.finalizeView(this.declineButton);
        this.declineText = new TextView(context);
        linearLayout4.addView(this.declineText);
        this.declineText.setId(R.id.decline_text_id);
        ViewGroup.LayoutParams layoutParams14 = this.declineText.getLayoutParams();
        layoutParams14.width = -1;
        layoutParams14.height = -2;
        int i5 = (int) (ViewBinderHelper.density * 4.0d);
        this.declineText.setPadding(i5, i5, i5, i5);
        this.declineText.setGravity(17);
        // The caption color is a fixed ARGB int, and answerText uses the same value; MATCH_PARENT
        // width with gravity 17 centers the text under the button.
        this.declineText.setTextColor(-4342339);
        this.declineText.setTextSize(0, (float) (ViewBinderHelper.scaledDensity * 16.0d));
        ViewBinderHelper.finalizeView(this.declineText);
        ViewBinderHelper.finalizeView(linearLayout4);
        LinearLayout linearLayout5 = new LinearLayout(context);
        linearLayout3.addView(linearLayout5);
        ViewGroup.LayoutParams layoutParams15 = linearLayout5.getLayoutParams();
        // Same weighted half-width column as the decline side, so the two controls mirror each
        // other.
        layoutParams15.width = 0;
        ((LinearLayout.LayoutParams) layoutParams15).weight = 1.0f;
        layoutParams15.height = -2;
        linearLayout5.setGravity(1);
        linearLayout5.setOrientation(1);
        this.arrow1 = new FrameLayout(context);
        linearLayout5.addView(this.arrow1);
        this.arrow1.setId(R.id.answer_button);
        ViewGroup.LayoutParams layoutParams16 = this.arrow1.getLayoutParams();
        double d4 = ViewBinderHelper.density;
        ((LinearLayout.LayoutParams) layoutParams16).width = (int) (60.0d * d4);
        ((LinearLayout.LayoutParams) layoutParams16).height = (int) (d4 * 60.0d);
        FrameLayout frameLayout2 = this.arrow1;
        Drawable answerBackground = resources.getDrawable(R.drawable.incoming_call_answer_bg);
        if (Build.VERSION.SDK_INT >= 16) {
            frameLayout2.setBackground(answerBackground);
        } else {
            frameLayout2.setBackgroundDrawable(answerBackground);
        }
        this.answerButtonImage = new ImageView(context);
        this.arrow1.addView(this.answerButtonImage);
        this.answerButtonImage.setId(R.id.answer_button_image);
        ViewGroup.LayoutParams layoutParams17 = this.answerButtonImage.getLayoutParams();
        double d5 = ViewBinderHelper.density;
        // A single value, 20 scaled units, gives the answer icon a square size.
        int i6 = (int) (20.0d * d5);
        ((FrameLayout.LayoutParams) layoutParams17).height = i6;
        ((FrameLayout.LayoutParams) layoutParams17).width = i6;
        ((FrameLayout.LayoutParams) layoutParams17).gravity = 17;
        this.answerButtonImage.setImageResource(R.drawable.answer_icon);
        ViewBinderHelper.finalizeView(this.answerButtonImage);
        ViewBinderHelper.finalizeView(this.arrow1);
        this.answerText = new TextView(context);
        linearLayout5.addView(this.answerText);
        this.answerText.setId(R.id.answer_text_id);
        ViewGroup.LayoutParams layoutParams18 = this.answerText.getLayoutParams();
        layoutParams18.width = -1;
        layoutParams18.height = -2;
        int i7 = (int) (ViewBinderHelper.density * 4.0d);
        this.answerText.setPadding(i7, i7, i7, i7);
        this.answerText.setGravity(17);
        this.answerText.setTextColor(-4342339);
        this.answerText.setTextSize(0, (float) (ViewBinderHelper.scaledDensity * 16.0d));
        ViewBinderHelper.finalizeView(this.answerText);
        ViewBinderHelper.finalizeView(linearLayout5);
        ViewBinderHelper.finalizeView(linearLayout3);
        ViewBinderHelper.finalizeView(images);
        // The root is finalized last, after every descendant.
        ViewBinderHelper.finalizeView(this.root);
    }

    @Override // X.ViewBinder
    public final View createView(Context context, ViewGroup viewGroup, boolean z) {
        return this.root;
    }
}
