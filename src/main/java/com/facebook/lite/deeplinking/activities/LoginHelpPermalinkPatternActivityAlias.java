/*
 * Declares no members; its behaviour is that of the platform AliasActivity.
 */
package com.facebook.lite.deeplinking.activities;

import android.app.AliasActivity;

public class LoginHelpPermalinkPatternActivityAlias extends AliasActivity { }
