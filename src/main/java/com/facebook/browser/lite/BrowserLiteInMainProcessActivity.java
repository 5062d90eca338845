/*
 * Deprecated activity that adds nothing of its own and inherits all behavior from
 * BrowserLiteActivity.
 */
package com.facebook.browser.lite;

@Deprecated
public class BrowserLiteInMainProcessActivity extends BrowserLiteActivity {
}
