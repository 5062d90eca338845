package X;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.lite.R;

/**
 * A screen: its id (A0B), its name (AF3) and the message it shows while its content is on its
 * way. Its view (A01) is made on first request and kept. A02 is the stack it is on.
 */
public class _0fb implements UiWindow {
    public final int A0B;
    public final String A0A;
    public final CharSequence A03;
    public View A01;
    public ScreenStack A02;

    public _0fb(int id, String name, CharSequence message) {
        this.A0B = id;
        this.A0A = name;
        this.A03 = message;
    }

    @Override
    public int getWindowId() {
        return A0B;
    }

    public String AF3() {
        return A0A;
    }

    /** The screen's view: a spinner over its message, centred. */
    public View A00(Context context) {
        if (A01 == null) {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER);
            column.addView(new ProgressBar(context));
            TextView text = new TextView(context);
            text.setId(R.id.screen_message);
            text.setGravity(Gravity.CENTER);
            text.setText(A03);
            column.addView(text);
            FrameLayout frame = new FrameLayout(context);
            frame.setTag(A0A);
            frame.addView(column, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            A01 = frame;
        }
        return A01;
    }
}
