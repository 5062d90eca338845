/*
 * Adds no code; AliasActivity launches its manifest-declared target, then finishes.
 */
package com.facebook.lite.deeplinking.activities;

import android.app.AliasActivity;

public class PermalinkProfilePostActivityAlias extends AliasActivity {
}
