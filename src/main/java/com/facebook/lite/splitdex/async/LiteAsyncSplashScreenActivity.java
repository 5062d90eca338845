package com.facebook.lite.splitdex.async;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The splash screen shown while the app's code is loaded asynchronously. Once created it hands
 * its launch intent on to the main activity and finishes. The background detector does not count
 * its pauses and resumes unless config 4439 is on.
 */
public class LiteAsyncSplashScreenActivity extends Activity {
    /** Named, not referenced, so that this class loads without the main activity's code. */
    private static final String MAIN_ACTIVITY = "com.facebook.lite.MainActivity";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent forwardIntent = new Intent(getIntent());
        forwardIntent.setClassName(this, MAIN_ACTIVITY);
        startActivity(forwardIntent);
        finish();
    }
}
