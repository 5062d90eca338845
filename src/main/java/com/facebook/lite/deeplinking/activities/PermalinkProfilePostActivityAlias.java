package com.facebook.lite.deeplinking.activities;

/**
 * An empty class with no members; it does not extend AliasActivity.
 */
public class PermalinkProfilePostActivityAlias {
}
