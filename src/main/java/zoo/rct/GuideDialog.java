/*
 * Shows a full-width, non-cancelable guide dialog whose background image, title, body and button
 * text come from a Bundle read once in the constructor. init builds the Dialog, inflates the
 * layout, fills and wires its views and sizes the window. show, hide, isShowing and dismiss act
 * only on the Dialog that init created, so they do nothing before init or after dismiss. The main
 * button and the cancel view each close the dialog and then report onOk or onCancel to the
 * callback given to init.
 */
package zoo.rct;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.lite.R;

import zoo.log.Logger;
import zoo.utils.ViewUtils;
import zoo.utils.StringBuilders;

public class GuideDialog {
    private final Context mContext;
    /**
     * Created by init and set back to null by dismiss; the public methods check it for null before
     * use.
     */
    private Dialog dialog;
    private String mBgUrl;
    private String mTitle;
    private String mContent;
    private String mButton;
    private DialogCallback mDialogCallback;
    public static final String EXTRA_BUTTON = "button";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_BG_URL = "bg_url";

    /**
     * A null bundle leaves all texts and the image URL null, so setView later hides every text and
     * skips the image. Title and content turn each literal backslash-plus-n pair into a real line
     * break, so "Hi\nthere" as typed shows on two lines; the button text is used as is.
     */
    public GuideDialog(Context context, Bundle bundle) {
        this.mContext = context;
        if (bundle == null) {
            return;
        }
        this.mBgUrl = bundle.getString(EXTRA_BG_URL);
        this.mTitle = bundle.getString(EXTRA_TITLE);
        if (this.mTitle != null) {
            this.mTitle = this.mTitle.replace("\\n", "\n");
        }
        this.mContent = bundle.getString("content");
        if (this.mContent != null) {
            this.mContent = this.mContent.replace("\\n", "\n");
        }
        this.mButton = bundle.getString(EXTRA_BUTTON);
    }

    /**
     * Loads the image only when a URL is set and the view exists; any exception thrown while
     * starting the load is printed and swallowed, leaving the view as it was.
     */
    private void setBackground(ImageView imageView) {
        Logger.d("GuideHelper", StringBuilders.startingWith("setBackground: ").append(this.mBgUrl).toString());
        if (!TextUtils.isEmpty(this.mBgUrl) && imageView != null) {
            try {
                Glide.with(imageView.getContext()).load(this.mBgUrl).into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setView(View view, Dialog dialog) {
        ImageView imageView = (ImageView) view.findViewById(R.id.guide_img);
        TextView textView = (TextView) view.findViewById(R.id.guide_title);
        TextView textView2 = (TextView) view.findViewById(R.id.guide_content);
        TextView textView3 = (TextView) view.findViewById(R.id.guide_btn);
        final View cancelButton = view.findViewById(R.id.guide_cancel);

        setBackground(imageView);
        // Visibility 4 is View.INVISIBLE, so an empty text still keeps its space in the layout
        // instead of collapsing.
        if (TextUtils.isEmpty(this.mTitle)) {
            textView.setVisibility(4);
        } else {
            textView.setText(this.mTitle);
        }
        if (TextUtils.isEmpty(this.mContent)) {
            textView2.setVisibility(4);
        } else {
            textView2.setText(this.mContent);
        }
        if (TextUtils.isEmpty(this.mButton)) {
            textView3.setVisibility(4);
        } else {
            textView3.setText(this.mButton);
        }
        // Dismisses the dialog passed in before the callback runs, without clearing the dialog
        // field.
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                if (ViewUtils.isClickTooFrequently(view2)) {
                    return;
                }
                dialog.dismiss();
                if (GuideDialog.this.mDialogCallback != null) {
                    GuideDialog.this.mDialogCallback.onOk();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (ViewUtils.isClickTooFrequently(view)) {
                    return;
                }
                dialog.dismiss();
                if (GuideDialog.this.mDialogCallback != null) {
                    GuideDialog.this.mDialogCallback.onCancel();
                }
            }
        });
    }

    public void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
            this.dialog = null;
        }
    }
    public void hide() {
        if (this.dialog != null) {
            this.dialog.hide();
        }
    }
    /**
     * Must run before show. Calling it again builds a new Dialog and drops the old reference
     * without dismissing it. Because the dialog is not cancelable, neither the back key nor a
     * touch outside closes it; only the two buttons or dismiss() do.
     */
    public void init(DialogCallback dialogCallback) {
        this.mDialogCallback = dialogCallback;
        dialog = new Dialog(this.mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        View view = View.inflate(this.mContext, R.layout.dialog_guide, null);
        setView(view, dialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full screen width, height of the content.
        attributes.width = -1;
        attributes.height = -2;
        // Flags value 2 is FLAG_DIM_BEHIND and replaces any other window flags; with dimAmount 0.5
        // the screen behind is dimmed halfway.
        attributes.flags = 2;
        attributes.dimAmount = 0.5f;
        window.setAttributes(attributes);
        dialog.setOnKeyListener(this.mKeyListener);
    }
    public boolean isShowing() {
        return this.dialog != null && this.dialog.isShowing();
    }
    /**
     * Returning false hands every key event on to the dialog's default handling.
     */
    private final DialogInterface.OnKeyListener mKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
            return false;
        }
    };

    public void show() {
        if (this.dialog != null) {
            this.dialog.show();
        }
    }

    public interface DialogCallback {
        void onCancel();

        void onOk();
    }
}
