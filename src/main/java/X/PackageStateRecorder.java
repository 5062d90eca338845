package X;

import android.content.Context;

/**
 * Keeps the last state found for each package, in the "rti.fbns.package_states" preferences.
 */
public final class PackageStateRecorder {
    private PackageStateRecorder() {
    }

    public static void record(Context context, FbnsPackageInfoState state) {
        if (state.packageName == null) {
            return;
        }
        PreferencesProvider.get(context, "rti.fbns.package_states").edit()
                .putInt(state.packageName, state.code)
                .apply();
    }
}
