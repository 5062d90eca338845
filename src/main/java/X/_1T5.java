package X;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * The base of the app's text boxes: the field (A07), the suggestions list under it (A08, hidden
 * until there are suggestions) and the mentions typed so far (A05).
 */
public abstract class _1T5 extends LinearLayout {
    public final EditText A07;
    public final View A08;
    public final MentionsTracker A05 = new MentionsTracker();

    public _1T5(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        A07 = new EditText(context);
        A08 = new ListView(context);
        A08.setVisibility(GONE);
    }
}
