package X;

import android.content.ContentProvider;

/**
 * A content provider that hands the work of its queries and changes to a delegate.
 */
public abstract class DelegateHost extends ContentProvider {
}
