package X;

import android.content.pm.PackageInfo;

/**
 * What the push service found out about an app package: a code, and the package info when the
 * package is installed.
 */
public final class FbnsPackageInfoState {
    public static final int NOT_INSTALLED = 1;
    public static final int DISABLED = 2;
    public static final int NO_APPLICATION = 3;
    public static final int TOO_OLD = 4;
    public static final int UNTRUSTED = 6;
    public static final int VALID = 7;

    public final String packageName;
    public final Integer code;
    public final PackageInfo packageInfo;

    public FbnsPackageInfoState(String packageName, int code, PackageInfo packageInfo) {
        this.packageName = packageName;
        this.code = code;
        this.packageInfo = packageInfo;
    }

    public boolean isValid() {
        return code == VALID;
    }
}
