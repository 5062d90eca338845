package X;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.lite.R;
import com.facebook.lite.util.LayoutBuilder.IncomingCallActivityViewBinder;

/**
 * An activity's own layout inflater: layouts that have a view binder are built in code by it
 * (incoming_call_activity by IncomingCallActivityViewBinder); for the others, framework views are
 * found without their package, as the platform's inflater does.
 */
public final class ActivityLayoutInflater extends LayoutInflater {
    private static final String[] PREFIXES = {"android.widget.", "android.webkit.", "android.app."};

    public ActivityLayoutInflater(Context context) {
        super(context);
    }

    private ActivityLayoutInflater(LayoutInflater original, Context context) {
        super(original, context);
    }

    @Override
    public LayoutInflater cloneInContext(Context context) {
        return new ActivityLayoutInflater(this, context);
    }

    @Override
    public View inflate(int resource, ViewGroup root, boolean attachToRoot) {
        if (resource == R.layout.incoming_call_activity) {
            View view = new IncomingCallActivityViewBinder(getContext(), root, attachToRoot)
                    .createView(getContext(), root, attachToRoot);
            return attachToRoot && root != null ? root : view;
        }
        return super.inflate(resource, root, attachToRoot);
    }

    @Override
    protected View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
        for (String prefix : PREFIXES) {
            try {
                View view = createView(name, prefix, attrs);
                if (view != null) {
                    return view;
                }
            } catch (ClassNotFoundException e) {
                // try the next package
            }
        }
        return super.onCreateView(name, attrs);
    }
}
