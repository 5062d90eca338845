/*
 * Answers the system account manager for this app's account type. addAccount returns the app's
 * launch intent with the manager's response object attached, so the started activity can answer
 * the request; without a launch intent it returns an unsupported-operation error. Token,
 * credential and property requests all return the error bundle from unsupported, getAuthTokenLabel
 * returns null, and hasFeatures reports support only for an empty feature list.
 */
package X;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for sign-in: the app's account authenticator (account type: the app's package name).
 * Adding an account opens the app to log in; the app hands out no auth tokens and keeps no account
 * features.
 */
public final class AccountAuthenticator extends AbstractAccountAuthenticator {
    private final Context context;

    public AccountAuthenticator(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
        // The app's own launcher activity; null when the package declares none, which is the case
        // handled just below.
        Intent login = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Bundle result = new Bundle();
        if (login == null) {
            result.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION);
            result.putString(AccountManager.KEY_ERROR_MESSAGE, "The app cannot be opened to log in");
            return result;
        }
        // Without this extra the launched activity has no response object through which to report
        // the added account back to the waiting caller.
        login.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        result.putParcelable(AccountManager.KEY_INTENT, login);
        return result;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        return unsupported();
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return unsupported();
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        return unsupported();
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return unsupported();
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        Bundle result = new Bundle();
        // True only when no features are asked for, null included; for example an empty array
        // gives true and {"x"} gives false.
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, features == null || features.length == 0);
        return result;
    }

    /**
     * Each call builds a new error bundle with ERROR_CODE_UNSUPPORTED_OPERATION and a fixed
     * message.
     */
    private static Bundle unsupported() {
        Bundle result = new Bundle();
        result.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION);
        result.putString(AccountManager.KEY_ERROR_MESSAGE, "Not supported");
        return result;
    }
}
