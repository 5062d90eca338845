/*
 * Shows a dialog built entirely in code that asks whether to mute notifications for a chat and
 * offers one radio button per entry of mMuteOptions. Colours come from MuteDialogTheme, dark or
 * light depending on DarkMode when the activity is created. A duration read from config, default
 * 28800, chooses the radio button that starts selected. That button is clicked only after the
 * group's MuteOptionChangeListener is attached, so the listener sees the initial choice. Cancel
 * and OK both hand off to MuteDialogClickListener with different mode arguments, and OK starts
 * disabled when the configured duration is 0.
 */
package com.facebook.lite.notification.messaging;

import X.ConfigProvider;

import common.AppState;
import common.DarkMode;
import common.MuteDialogClickListener;
import common.MuteDialogTheme;
import common.MuteOptionChangeListener;
import common.MuteOptionsMap;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Map;
import java.util.Set;

public class MuteThreadActivity extends Activity {
    public static final Integer NO_DURATION = -1;
    /**
     * These labels are translated once, when the class first loads, so they keep whatever language
     * was active at that moment.
     */
    public static final String cancelLabel = AppState.translate("Cancel");
    public static final String label15Minutes = AppState.translate("For 15 minutes");
    public static final String label1Hour = AppState.translate("For 1 hour");
    public static final String label24Hours = AppState.translate("For 24 hours");
    public static final String label8Hours = AppState.translate("For 8 hours");
    public static final String labelUntilTurnedOn = AppState.translate("Until I turn it back on");
    public static final String messageText = AppState.translate("You can change this from the chat settings anytime.");
    public static final String okLabel = AppState.translate("OK");
    public static final String titleText = AppState.translate("Mute notifications for this chat?");
    public Button mOKButton;
    public LinearLayout mPopupView;
    public RadioButton mSelectedRadioButton;
    public Integer mSelectedValue;
    /**
     * Keys become the radio button labels, and non-null values are compared with the configured
     * duration; buttons appear in this map's iteration order.
     */
    public final Map mMuteOptions = new MuteOptionsMap(this);
    /**
     * Chosen once per instance at construction, so switching dark mode while the dialog is open
     * does not restyle it.
     */
    public final MuteDialogTheme mTheme = (DarkMode.isEnabled() ? MuteDialogTheme.DARK : MuteDialogTheme.LIGHT);

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; for example, 15 dp at density
     * 1.5 gives 22.5 + 0.5 = 23 px.
     */
    private int dpToPx(float dp) {
        return (int) ((dp * getResources().getDisplayMetrics().density) + 0.5f);
    }

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The full-screen root is tinted with the overlay colour and centres the popup on top of
        // it.
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setBackgroundColor(this.mTheme.overlayColor);
        linearLayout.setGravity(17);
        linearLayout.setOrientation(0);
        setContentView(linearLayout, new ViewGroup.LayoutParams(-1, -1));
        this.mPopupView = new LinearLayout(this);
        this.mPopupView.setGravity(17);
        this.mPopupView.setOrientation(1);
        // Popup background: corners rounded to 6 dp and filled with the theme's dialog colour.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(dpToPx(6.0f));
        gradientDrawable.setColor(this.mTheme.dialogColor);
        this.mPopupView.setBackgroundDrawable(gradientDrawable);
        int dpToPx = dpToPx(15.0f);
        this.mPopupView.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
        this.mPopupView.setElevation(10.0f);
        TextView textView = new TextView(this);
        textView.setText(titleText);
        textView.setTextSize(2, 20.0f);
        textView.setTextColor(this.mTheme.titleColor);
        textView.setPadding(0, dpToPx(6.0f), 0, 0);
        TextView textView2 = new TextView(this);
        textView2.setText(messageText);
        textView2.setTextSize(2, 14.0f);
        textView2.setTextColor(this.mTheme.bodyColor);
        textView2.setPadding(0, dpToPx(6.0f), 0, 0);
        this.mPopupView.addView(textView);
        this.mPopupView.addView(textView2);
        RadioGroup radioGroup = new RadioGroup(this);
        radioGroup.setOrientation(1);
        int dpToPx2 = dpToPx(12.0f);
        // Both states listed map to the body colour, so the radio circles look the same whether
        // enabled or not.
        int[][] iArr = new int[][]{new int[]{-16842910}, new int[]{16842910}};
        int[] iArr2 = new int[]{this.mTheme.bodyColor, this.mTheme.bodyColor};
        ColorStateList colorStateList = new ColorStateList(iArr, iArr2);
        // The config value is truncated to int; if no option value equals it, no button is
        // preselected.
        int selectedDuration = (int) ConfigProvider.get().getLong(4611699359677677568L, 28800);
        for (Map.Entry entry : (Set<Map.Entry>) this.mMuteOptions.entrySet()) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText((CharSequence) entry.getKey());
            radioButton.setTextColor(this.mTheme.titleColor);
            radioButton.setButtonTintList(colorStateList);
            radioButton.setPadding(dpToPx2, dpToPx2, dpToPx2, dpToPx2);
            // Null option values never match. If several values match, the last matching button
            // wins, because each match overwrites the field.
            if (entry.getValue() != null && ((Number) entry.getValue()).intValue() == selectedDuration) {
                this.mSelectedRadioButton = radioButton;
            }
            radioGroup.addView(radioButton);
        }
        radioGroup.setPadding(0, dpToPx2, 0, 0);
        // The listener is attached before the preselection click at the end of onCreate so that
        // click reaches it.
        radioGroup.setOnCheckedChangeListener(new MuteOptionChangeListener(this));
        this.mPopupView.addView(radioGroup);
        LinearLayout linearLayout2 = new LinearLayout(this);
        linearLayout2.setOrientation(0);
        linearLayout2.setGravity(5);
        Button button = new Button(this);
        button.setText(cancelLabel);
        button.setTextSize(2, 15.0f);
        button.setTextColor(this.mTheme.buttonColor);
        button.setOnClickListener(new MuteDialogClickListener(this, 5));
        this.mOKButton = new Button(this);
        this.mOKButton.setTextSize(2, 15.0f);
        this.mOKButton.setText(okLabel);
        // Reads the same config value again; exactly 0 leaves OK disabled and drawn in the
        // disabled colour.
        if (ConfigProvider.get().getLong(4611699359677677568L, 28800) == 0) {
            this.mOKButton.setEnabled(false);
            this.mOKButton.setTextColor(this.mTheme.disabledButtonColor);
        } else {
            this.mOKButton.setTextColor(this.mTheme.buttonColor);
        }
        this.mOKButton.setOnClickListener(new MuteDialogClickListener(this, 4));
        linearLayout2.addView(button, new ViewGroup.LayoutParams(-2, -2));
        linearLayout2.addView(this.mOKButton, new ViewGroup.LayoutParams(-2, -2));
        this.mPopupView.addView(linearLayout2);
        LinearLayout linearLayout3 = this.mPopupView;
        // The popup is fixed at 340 dp wide, with height wrapping its content.
        int dpToPx3 = dpToPx(340.0f);
        linearLayout.addView(linearLayout3, new ViewGroup.LayoutParams(dpToPx3, -2));
        // performClick checks the preselected button within its RadioGroup, which fires the
        // checked-change listener; with no match, nothing starts checked.
        View view = this.mSelectedRadioButton;
        if (view != null) {
            view.performClick();
        }
    }
}
