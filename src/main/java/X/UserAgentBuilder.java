package X;

import android.content.Context;

/**
 * The part a web view adds to its default User-Agent so pages know it is inside this app, such as
 * "[com.example;en_US]": the app's package and the value given (a locale or a version).
 */
public final class UserAgentBuilder {
    private UserAgentBuilder() {
    }

    public static String build(String value, Context context) {
        return "[" + context.getPackageName() + ";" + value + "]";
    }
}
