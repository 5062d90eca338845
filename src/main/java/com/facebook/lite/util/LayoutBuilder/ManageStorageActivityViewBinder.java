/*
 * Builds a storage management screen inside a ScrollView root. It has a coloured header bar with a
 * back button and title, two titles, a divider, five ClearStorageCheckbox rows and a centred
 * fixed-height button, all scrolling together. The constructor adds each view to its parent before
 * reading its layout params, since those are only generated by addView, then sizes and styles it.
 * Fixed ids and public final fields let callers attach text and behaviour. getView returns the
 * single root built here.
 */
package com.facebook.lite.util.LayoutBuilder;

import common.LayoutBinder;
import common.LayoutUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.lite.R;
import com.facebook.lite.storagemanager.ClearStorageCheckbox;

public class ManageStorageActivityViewBinder implements LayoutBinder {
    public final ScrollView root;
    public final TextView backButton;
    public final TextView activityTitle;
    public final TextView largeTitle;
    public final TextView subTitle;
    public final ClearStorageCheckbox cleanAllCheckbox;
    public final ClearStorageCheckbox photoCacheCheckbox;
    public final ClearStorageCheckbox videoCacheCheckbox;
    public final ClearStorageCheckbox otherCacheCheckbox;
    public final ClearStorageCheckbox accountsSettingsCheckbox;
    public final Button cleanButton;
	
    public ManageStorageActivityViewBinder(Context ctx, ViewGroup container, boolean attachToViewGroup) {
      LayoutUtils.init(ctx.getResources());

      this.root = new ScrollView(ctx);
      if (container != null) {
        final ViewGroup.LayoutParams layoutParams;
        if (attachToViewGroup) {
          container.addView(this.root);
          layoutParams = this.root.getLayoutParams();
        } else {
          layoutParams = LayoutUtils.createLayoutParams(container);
        }
        layoutParams.width = -1;
        layoutParams.height = -1;
      }
      // fillViewport stretches the inner layout to at least the visible height when its content is
      // shorter, so the white background fills the screen.
      this.root.setFillViewport(true);

      // A ScrollView takes one direct child, so every row is placed in this vertical, white
      // layout.
      final LinearLayout layout = new LinearLayout(ctx);
      this.root.addView(layout);
      {
        final ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -2;
      }
      layout.setOrientation(1);
      layout.setBackgroundColor(-1);

      final LinearLayout linearLayout2 = new LinearLayout(ctx);
      layout.addView(linearLayout2);
      {
        final ViewGroup.LayoutParams layoutParams = linearLayout2.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -2;
      }
      // The header row is horizontal by default. Its 16-unit top and bottom padding scales with
      // LayoutUtils.density, 32 px each at density 2.0.
      linearLayout2.setBackgroundColor(-12425294);
      final int pad = (int) (LayoutUtils.density * 16);
      linearLayout2.setPadding(0, pad, 0, pad);

      backButton = new TextView(ctx);
      linearLayout2.addView(backButton);
      backButton.setId(R.id.manage_storage_back_button);
      {
        final ViewGroup.LayoutParams layoutParams = backButton.getLayoutParams();
        layoutParams.width = -2;
        layoutParams.height = -2;
      }
      final int pad2 = (int) (LayoutUtils.density * 16);
      backButton.setPadding(pad2, 0, pad2, 0);
      // The arrow is a left compound drawable on a TextView. The four arguments are left, top,
      // right and bottom resource ids, 0 meaning none.
      backButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_back_white_18dp, 0, 0, 0);
      LayoutUtils.applyStyle(backButton);

      activityTitle = new TextView(ctx);
      linearLayout2.addView(activityTitle);
      activityTitle.setId(R.id.manage_storage_activity_title);
      {
        final ViewGroup.LayoutParams layoutParams = activityTitle.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -2;
      }
      // The title takes the row width left after the back button, minus a 36-unit right padding.
      activityTitle.setPadding(0, 0, (int) (LayoutUtils.density * 36), 0);
      activityTitle.setTextColor(-1);
      // Unit 0 is COMPLEX_UNIT_PX, so every text size here is LayoutUtils.textScale times the
      // number, in raw pixels.
      activityTitle.setTextSize(0, LayoutUtils.textScale * 18);
      LayoutUtils.applyStyle(activityTitle);
      LayoutUtils.applyStyle(linearLayout2);

      largeTitle = new TextView(ctx);
      layout.addView(largeTitle);
      largeTitle.setId(R.id.manage_storage_large_title);
      {
        final ViewGroup.LayoutParams layoutParams = largeTitle.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -2;
      }
      final int pad3 = (int) (LayoutUtils.density * 16);
      largeTitle.setPadding(pad3, pad3, pad3, (int) (LayoutUtils.density * 4));
      // -16777216 is opaque black (0xFF000000).
      largeTitle.setTextColor(-16777216);
      largeTitle.setTextSize(0, LayoutUtils.textScale * 24);
      LayoutUtils.applyStyle(largeTitle);

      subTitle = new TextView(ctx);
      layout.addView(subTitle);
      subTitle.setId(R.id.manage_storage_sub_title);
      {
        final ViewGroup.LayoutParams layoutParams = subTitle.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -2;
      }
      final int pad4 = (int) (LayoutUtils.density * 16);
      subTitle.setPadding(pad4, 0, pad4, pad4);
      subTitle.setTextColor(-7498594);
      subTitle.setTextSize(0, LayoutUtils.textScale * 16);
      LayoutUtils.applyStyle(subTitle);

      // An empty TextView with a background colour serves as the divider; its height is
      // WRAP_CONTENT rather than a fixed size.
      final TextView divider = new TextView(ctx);
      layout.addView(divider);
      {
        final ViewGroup.LayoutParams layoutParams = divider.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -2;
      }
      divider.setBackgroundColor(-1315344);
      LayoutUtils.applyStyle(divider);

      // Each checkbox row is built with no XML attributes, full width and wrapped height, in the
      // order clean all, photo, video, other, accounts settings.
      cleanAllCheckbox = new ClearStorageCheckbox(ctx, null);
      layout.addView(cleanAllCheckbox);
      cleanAllCheckbox.setId(R.id.manage_storage_clean_all);
      {
        final ViewGroup.LayoutParams layoutParams = cleanAllCheckbox.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -2;
      }
      LayoutUtils.applyStyle(cleanAllCheckbox);

      photoCacheCheckbox = new ClearStorageCheckbox(ctx, null);
      layout.addView(photoCacheCheckbox);
      photoCacheCheckbox.setId(R.id.manage_storage_photo_cache);
      {
        final ViewGroup.LayoutParams layoutParams = photoCacheCheckbox.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -2;
      }
      LayoutUtils.applyStyle(photoCacheCheckbox);

      videoCacheCheckbox = new ClearStorageCheckbox(ctx, null);
      layout.addView(videoCacheCheckbox);
      videoCacheCheckbox.setId(R.id.manage_storage_video_cache);
      {
        final ViewGroup.LayoutParams layoutParams = videoCacheCheckbox.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -2;
      }
      LayoutUtils.applyStyle(videoCacheCheckbox);

      otherCacheCheckbox = new ClearStorageCheckbox(ctx, null);
      layout.addView(otherCacheCheckbox);
      otherCacheCheckbox.setId(R.id.manage_storage_other_cache);
      {
        final ViewGroup.LayoutParams layoutParams = otherCacheCheckbox.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -2;
      }
      LayoutUtils.applyStyle(otherCacheCheckbox);

      accountsSettingsCheckbox = new ClearStorageCheckbox(ctx, null);
      layout.addView(accountsSettingsCheckbox);
      accountsSettingsCheckbox.setId(R.id.manage_storage_accounts_settings);
      {
        final ViewGroup.LayoutParams layoutParams = accountsSettingsCheckbox.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -2;
      }
      LayoutUtils.applyStyle(accountsSettingsCheckbox);

      cleanButton = new Button(ctx);
      layout.addView(cleanButton);
      cleanButton.setId(R.id.manage_storage_clean_button);
      {
        // The cast to LinearLayout.LayoutParams is needed to set gravity. Gravity 1 is
        // CENTER_HORIZONTAL, centring the wrap-width button, and 50-unit top and bottom margins
        // set it apart, 100 px each at density 2.0.
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cleanButton.getLayoutParams();
        layoutParams.width = -2;
        layoutParams.height = (int) (LayoutUtils.density * 36);
        layoutParams.gravity = 1;
        final int pad5 = (int) (LayoutUtils.density * 50);
        layoutParams.bottomMargin = pad5;
        layoutParams.topMargin = pad5;
      }
      cleanButton.setBackgroundColor(-13272859);
      // Gravity 17 is CENTER for the label. The 54-unit side padding widens the button around its
      // text, since its width wraps content.
      cleanButton.setGravity(17);
      final int pad6 = (int) (LayoutUtils.density * 54);
      cleanButton.setPadding(pad6, 0, pad6, 0);
      cleanButton.setTextColor(-1);
      cleanButton.setTextSize(0, LayoutUtils.textScale * 16);
      LayoutUtils.applyStyle(cleanButton);
      // The layout and root are styled after all their children.
      LayoutUtils.applyStyle(layout);
      LayoutUtils.applyStyle(this.root);
    }

    /**
     * Returns the root made in the constructor; the container argument is unused.
     */
    @Override
    public final View getView(ViewGroup container) {
      return this.root;
    }
}
