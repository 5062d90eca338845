package X;

import android.net.Uri;

/**
 * A URL made safe to log: no user info, no fragment, and query values replaced by "*" unless the
 * rules keep them.
 */
public final class UrlSanitizer {
    private final Uri uri;

    private UrlSanitizer(Uri uri) {
        this.uri = uri;
    }

    public static UrlSanitizer sanitize(Uri uri, SanitizerRules rules) {
        Uri.Builder builder = new Uri.Builder().scheme(uri.getScheme());
        String host = uri.getHost();
        if (host != null) {
            builder.encodedAuthority(uri.getPort() != -1 ? host + ":" + uri.getPort() : host);
        }
        builder.encodedPath(uri.getEncodedPath());
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                String value = rules.keptParameters.contains(name) ? uri.getQueryParameter(name) : "*";
                builder.appendQueryParameter(name, value);
            }
        }
        return new UrlSanitizer(builder.build());
    }

    public String toUrl() {
        return uri.toString();
    }
}
