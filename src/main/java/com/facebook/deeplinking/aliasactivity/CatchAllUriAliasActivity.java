package com.facebook.deeplinking.aliasactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.lite.silentapp.SilentAppActivity;

/**
 * Catches the links that no narrower alias takes (turned on and off by
 * SilentAppActivity.updateAliasState) and hands each, unchanged, to SilentAppActivity, which
 * decides where it goes.
 */
public class CatchAllUriAliasActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent forward = new Intent(getIntent());
        forward.setClass(this, SilentAppActivity.class);
        forward.setFlags(forward.getFlags() & ~Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(forward);
        overridePendingTransition(0, 0);
        finish();
    }
}
