/*
 * Builds a white, vertical storage management screen. It has a light header with a back arrow and
 * title, a hairline divider, a scrolling area with two titles and five ClearStorageCheckbox rows
 * (the last set apart by a spacer), a second divider, and a bottom button. Views callers need are
 * kept in public final fields with fixed ids; no text is set here. Each child is added to its
 * parent before its layout params are read, because the params only exist after addView. The
 * scroll area's weight makes it absorb leftover height so the button stays at the bottom.
 */
package com.facebook.lite.util.LayoutBuilder;

import common.LayoutBinder;
import common.LayoutUtils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.lite.R;
import com.facebook.lite.storagemanager.ClearStorageCheckbox;

public class ManageStorageActivityV2ViewBinder implements LayoutBinder {
    public final LinearLayout root;
    public final ImageView backButton;
    public final TextView activityTitle;
    public final TextView largeTitle;
    public final TextView subTitle;
    public final ClearStorageCheckbox cleanAllCheckbox;
    public final ClearStorageCheckbox photoCacheCheckbox;
    public final ClearStorageCheckbox videoCacheCheckbox;
    public final ClearStorageCheckbox otherCacheCheckbox;
    public final ClearStorageCheckbox accountsSettingsCheckbox;
    public final Button cleanButton;
	
    public ManageStorageActivityV2ViewBinder(Context ctx, ViewGroup container, boolean attachToViewGroup) {
      final Resources res = ctx.getResources();
      LayoutUtils.init(res);

      this.root = new LinearLayout(ctx);
      if (container != null) {
        final ViewGroup.LayoutParams layoutParams;
        if (attachToViewGroup) {
          container.addView(this.root);
          layoutParams = this.root.getLayoutParams();
        } else {
          layoutParams = LayoutUtils.createLayoutParams(container);
        }
        // -1 is MATCH_PARENT. On the attach path the parent-generated params are edited in place;
        // with a null container the root gets no params here.
        layoutParams.width = -1;
        layoutParams.height = -1;
      }
      // Color -1 is opaque white. Orientation 1 is VERTICAL, stacking header, divider, scroll
      // area, divider and button top to bottom.
      this.root.setBackgroundColor(-1);
      this.root.setOrientation(1);

      final LinearLayout headerLayout = new LinearLayout(ctx);
      this.root.addView(headerLayout);
      {
        final ViewGroup.LayoutParams layoutParams = headerLayout.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -2;
      }
      headerLayout.setBackgroundColor(-328966);
      // The header keeps the default horizontal orientation, so arrow and title sit side by side.
      // Padding is 12 units on the sides and bottom and 11 on top, each scaled by
      // LayoutUtils.density and truncated; at density 2.0 that gives 24, 22, 24 and 24 px.
      final int hSidePx = (int) (LayoutUtils.density * 12);
      headerLayout.setPadding(hSidePx, (int) (LayoutUtils.density * 11), hSidePx, hSidePx);

      backButton = new ImageView(ctx);
      headerLayout.addView(backButton);
      backButton.setId(R.id.manage_storage_back_button);
      {
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) backButton.getLayoutParams();
        layoutParams.width = -2;
        layoutParams.height = -2;
        // Gravity 16 is CENTER_VERTICAL, centering the arrow vertically in the header row.
        layoutParams.gravity = 16;
      }
      backButton.setPadding(0, 0, (int) (LayoutUtils.density * 12), 0);
      backButton.setImageResource(R.drawable.ic_dark_back_arrow_24);
      LayoutUtils.applyStyle(backButton);

      activityTitle = new TextView(ctx);
      headerLayout.addView(activityTitle);
      activityTitle.setId(R.id.manage_storage_activity_title);
      {
        final ViewGroup.LayoutParams layoutParams = activityTitle.getLayoutParams();
        // A MATCH_PARENT width in a horizontal LinearLayout lets the title take the width left
        // after the arrow and its 12-unit right padding.
        layoutParams.width = -1;
        layoutParams.height = -2;
      }
      activityTitle.setTextColor(-14277082);
      // Unit 0 is COMPLEX_UNIT_PX, so the size is LayoutUtils.textScale times 18 in raw pixels.
      activityTitle.setTextSize(0, LayoutUtils.textScale * 18);
      LayoutUtils.applyStyle(activityTitle);
      LayoutUtils.applyStyle(headerLayout);

      // An empty TextView with a 1-unit height and a background colour serves as a hairline under
      // the header.
      final TextView headerDivider = new TextView(ctx);
      this.root.addView(headerDivider);
      {
        final ViewGroup.LayoutParams layoutParams = headerDivider.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = (int) (LayoutUtils.density * 1);
      }
      headerDivider.setBackgroundColor(-3684409);
      LayoutUtils.applyStyle(headerDivider);

      final ScrollView scrollView = new ScrollView(ctx);
      this.root.addView(scrollView);
      {
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -2;
        // WRAP_CONTENT height plus weight 1 in the vertical root means the scroll area measures
        // its content, then takes all remaining height. On a 600 px screen with a 60 px header,
        // two 1 px dividers and a 70 px button area, it gets the other 468 px and the button sits
        // at the bottom.
        layoutParams.weight = 1.0f;
      }

      // A ScrollView holds a single direct child, so every scrollable row goes into this vertical
      // layout.
      final LinearLayout scrollLayout = new LinearLayout(ctx);
      scrollView.addView(scrollLayout);
      {
        final ViewGroup.LayoutParams layoutParams = scrollLayout.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -2;
      }
      scrollLayout.setOrientation(1);

      largeTitle = new TextView(ctx);
      scrollLayout.addView(largeTitle);
      largeTitle.setId(R.id.manage_storage_large_title);
      {
        final ViewGroup.LayoutParams layoutParams = largeTitle.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -2;
      }
      // Side padding is recomputed per view but always equals 12 units, matching the header.
      final int hSidePx2 = (int) (LayoutUtils.density * 12);
      largeTitle.setPadding(hSidePx2, (int) (LayoutUtils.density * 24), hSidePx2, (int) (LayoutUtils.density * 8));
      largeTitle.setTextColor(-14277082);
      largeTitle.setTextSize(0, LayoutUtils.textScale * 24);
      LayoutUtils.applyStyle(largeTitle);

      subTitle = new TextView(ctx);
      scrollLayout.addView(subTitle);
      subTitle.setId(R.id.manage_storage_sub_title);
      {
        final ViewGroup.LayoutParams layoutParams = subTitle.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -2;
      }
      final int hSidePx3 = (int) (LayoutUtils.density * 12);
      // The 24-unit bottom padding separates the subtitle from the first checkbox row.
      subTitle.setPadding(hSidePx3, 0, hSidePx3, (int) (LayoutUtils.density * 24));
      subTitle.setTextColor(-6710887);
      subTitle.setTextSize(0, LayoutUtils.textScale * 14);
      LayoutUtils.applyStyle(subTitle);

      // Checkbox rows are created with no XML attributes, each spanning the full width and
      // wrapping its height.
      cleanAllCheckbox = new ClearStorageCheckbox(ctx, null);
      scrollLayout.addView(cleanAllCheckbox);
      cleanAllCheckbox.setId(R.id.manage_storage_clean_all);
      {
        final ViewGroup.LayoutParams layoutParams = cleanAllCheckbox.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -2;
      }
      LayoutUtils.applyStyle(cleanAllCheckbox);

      photoCacheCheckbox = new ClearStorageCheckbox(ctx, null);
      scrollLayout.addView(photoCacheCheckbox);
      photoCacheCheckbox.setId(R.id.manage_storage_photo_cache);
      {
        final ViewGroup.LayoutParams layoutParams = photoCacheCheckbox.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -2;
      }
      LayoutUtils.applyStyle(photoCacheCheckbox);

      videoCacheCheckbox = new ClearStorageCheckbox(ctx, null);
      scrollLayout.addView(videoCacheCheckbox);
      videoCacheCheckbox.setId(R.id.manage_storage_video_cache);
      {
        final ViewGroup.LayoutParams layoutParams = videoCacheCheckbox.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -2;
      }
      LayoutUtils.applyStyle(videoCacheCheckbox);

      otherCacheCheckbox = new ClearStorageCheckbox(ctx, null);
      scrollLayout.addView(otherCacheCheckbox);
      otherCacheCheckbox.setId(R.id.manage_storage_other_cache);
      {
        final ViewGroup.LayoutParams layoutParams = otherCacheCheckbox.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -2;
      }
      LayoutUtils.applyStyle(otherCacheCheckbox);

      // An empty 24-unit-tall TextView spaces the accounts-settings row away from the four cache
      // rows above it.
      final TextView spacer = new TextView(ctx);
      scrollLayout.addView(spacer);
      {
        final ViewGroup.LayoutParams layoutParams = spacer.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = (int) (LayoutUtils.density * 24);
      }
      LayoutUtils.applyStyle(spacer);

      accountsSettingsCheckbox = new ClearStorageCheckbox(ctx, null);
      scrollLayout.addView(accountsSettingsCheckbox);
      accountsSettingsCheckbox.setId(R.id.manage_storage_accounts_settings);
      {
        final ViewGroup.LayoutParams layoutParams = accountsSettingsCheckbox.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -2;
      }
      LayoutUtils.applyStyle(accountsSettingsCheckbox);
      // The scroll layout and scroll view are styled only after all their rows, keeping the
      // child-before-parent order.
      LayoutUtils.applyStyle(scrollLayout);
      LayoutUtils.applyStyle(scrollView);

      final TextView footerDivider = new TextView(ctx);
      this.root.addView(footerDivider);
      {
        final ViewGroup.LayoutParams layoutParams = footerDivider.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = (int) (LayoutUtils.density * 1);
      }
      footerDivider.setBackgroundColor(-2368549);
      LayoutUtils.applyStyle(footerDivider);

      cleanButton = new Button(ctx);
      this.root.addView(cleanButton);
      cleanButton.setId(R.id.manage_storage_clean_button);
      {
        // The cast is to MarginLayoutParams, which the LinearLayout's default params extend.
        // 12-unit margins on all four sides inset the full-width button, 24 px each at density
        // 2.0.
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) cleanButton.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -2;
        final int margin = (int) (LayoutUtils.density * 12);
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        layoutParams.bottomMargin = margin;
        layoutParams.topMargin = margin;
      }
      // Top padding is 11 units and bottom 12, each truncated separately; at density 1.5 they
      // become 16 and 18 px.
      cleanButton.setPadding(0, (int) (LayoutUtils.density * 11), 0, (int) (LayoutUtils.density * 12));
      cleanButton.setBackground(res.getDrawable(R.drawable.manage_storage_clear_button_background));
      cleanButton.setTextColor(-1);
      cleanButton.setTextSize(0, LayoutUtils.textScale * 14);
      LayoutUtils.applyStyle(cleanButton);
      LayoutUtils.applyStyle(this.root);
    }

    /**
     * Ignores its argument and returns the root built in the constructor, so repeated calls give
     * the same tree.
     */
    @Override
    public final View getView(ViewGroup container) {
      return this.root;
    }
}
