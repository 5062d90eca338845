package X;

import android.content.Context;
import android.net.Uri;
import android.webkit.CookieManager;

/**
 * Prepares web views for a page of the app's own site: the config value (experiment 1733) is a
 * session cookie, set-cookie style, which is stored for the domain it names before the load
 * starts. A value without a Domain attribute is dropped, as there is no site to store it for.
 */
public final class UrlOpener {
    private UrlOpener() {
    }

    public static void open(Context context, String cookie) {
        String domain = null;
        for (String part : cookie.split(";")) {
            String[] pair = part.trim().split("=", 2);
            if (pair.length == 2 && "domain".equalsIgnoreCase(pair[0].trim())) {
                domain = pair[1].trim();
            }
        }
        if (domain == null || domain.replaceFirst("^\\.", "").isEmpty()) {
            return;
        }
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        manager.setCookie(new Uri.Builder().scheme("https").authority(domain.replaceFirst("^\\.", "")).build().toString(), cookie);
        manager.flush();
    }
}
