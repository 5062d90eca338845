package X;

import com.facebook.lite.webviewholder.WebviewCustomViewHolder;

/**
 * A web view that can show a page's full-screen custom view (such as a video) in a holder.
 */
public interface CustomViewHost {
    /** Null when the custom view has nowhere to go. */
    WebviewCustomViewHolder getWebviewCustomViewHolder();
}
