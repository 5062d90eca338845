package X;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;

import com.brileza.common.xmob.ui.WindowManager;

/**
 * Makes the debug "Refresh" button: it drops the session's Garvoria state and cached queries, so
 * screens are loaded afresh.
 */
public final class DebugRefreshFactory {
    private DebugRefreshFactory() {
    }

    public static Button create(Context context, ViewGroup debugList, WindowManager windowManager) {
        Button button = new Button(context);
        button.setText("Refresh");
        button.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        button.setOnClickListener(view -> LoggingController.getGarvoriaManager().clearSessionBasedParams(true));
        return button;
    }
}
