package X;

import android.content.Intent;

/**
 * Whether an intent may act in an auth domain: its sender must be this app or share its signing
 * key.
 */
public final class FbnsIntentAuthenticator {
    private final Intent intent;
    private final FbnsSecurityContextHelper helper;
    private final String domain;

    public FbnsIntentAuthenticator(Intent intent, FbnsSecurityContextHelper helper, String domain) {
        this.intent = intent;
        this.helper = helper;
        this.domain = domain;
    }

    public boolean isValid() {
        String sender = intent == null ? null : FbnsSecurityContextHelper.senderOf(intent);
        boolean valid = helper.isTrusted(sender);
        if (!valid) {
            Logger.warn("FbnsIntentAuthenticator", "%s: sender %s not trusted", domain, sender);
        }
        return valid;
    }
}
