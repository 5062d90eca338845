package common;

import android.content.Context;
import android.view.View;

/** A plain light surface shown over the screen to light the subject of a front camera shot. */
public class ScreenFlashView extends View {
    public ScreenFlashView(Context context) {
        super(context);
    }
}
