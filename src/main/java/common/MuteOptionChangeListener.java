/*
 * Records the checked mute option in the activity, along with the duration its label maps to, and
 * turns the OK button on in the theme's button colour.
 */
package common;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.facebook.lite.notification.messaging.MuteThreadActivity;

/**
 * Keeps the mute dialog's choice: the checked option and its duration; OK becomes usable.
 */
public final class MuteOptionChangeListener implements RadioGroup.OnCheckedChangeListener {
    private final MuteThreadActivity activity;

    public MuteOptionChangeListener(MuteThreadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View checked = group.findViewById(checkedId);
        // A cleared group reports -1, which finds no view.
        if (!(checked instanceof RadioButton)) {
            return;
        }
        RadioButton button = (RadioButton) checked;
        activity.mSelectedRadioButton = button;
        // Keyed by the button's label: an unmapped label leaves mSelectedValue null, and OK then
        // only closes the dialog.
        activity.mSelectedValue = (Integer) activity.mMuteOptions.get(button.getText().toString());
        if (activity.mOKButton != null) {
            activity.mOKButton.setEnabled(true);
            activity.mOKButton.setTextColor(activity.mTheme.buttonColor);
        }
    }
}
