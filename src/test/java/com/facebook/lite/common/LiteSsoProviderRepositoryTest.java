/*
 * Tests the single sign-on repository that gathers accounts from other apps' account providers.
 * When the test-run property is set, accounts come from a JSON token list in a system property
 * instead of providers, filtered by the asked provider types. ProviderLookup hands out a content
 * client only for a listed authority and package whose signatures match this app's. tearDown
 * clears both properties, since system properties outlive a test in this JVM.
 */
package com.facebook.lite.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import internal.AppType;
import internal.ProviderKey;
import internal.ProviderLookup;
import internal.ProviderType;
import internal.SsoAccount;
import internal.SsoRepositoryParams;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Single sign-on accounts of the family's other apps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiteSsoProviderRepositoryTest {
    /**
     * System property holding the injected JSON token list.
     */
    private static final String TOKENS = "xapp.e2e.tokens";

    /** Another app's accounts provider, with one logged-in account. */
    public static final class AccountsProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Columns the repository reads from a provider, with one account row.
            MatrixCursor cursor = new MatrixCursor(new String[] {"user_id", "access_token", "name"});
            cursor.addRow(new Object[] {"7", "token", "Ana"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Maps the FACEBOOK provider type to the URI the test provider is registered under.
     */
    private final LiteSsoProviderRepository repository = new LiteSsoProviderRepository(
            new SsoRepositoryParams(Map.of(ProviderType.FACEBOOK, Uri.parse("content://other.app.sso/accounts"))));

    @After
    public void tearDown() {
        System.clearProperty(TOKENS);
        System.clearProperty("facebook.lite.TestRun");
    }

    /**
     * Fixed app and login arguments; only the asked provider types change between calls.
     */
    private List<SsoAccount> accounts(ProviderType... types) {
        return repository.getSsoAccounts(RuntimeEnvironment.getApplication(), "app", "login", List.of(types));
    }

    @Test
    public void endToEndRunListsTheInjectedAccountsOfTheAskedProviders() {
        // Injection happens only with both properties set.
        System.setProperty("facebook.lite.TestRun", "true");
        // Types match regardless of case, or come from app_source; the messenger entry is not
        // among the asked types and is dropped.
        System.setProperty(TOKENS, "[{\"type\":\"Facebook\",\"access_token\":\"t1\",\"user_id\":\"1\"},"
                + "{\"app_source\":\"INSTAGRAM\",\"access_token\":\"t2\"},{\"type\":\"messenger\",\"access_token\":\"t3\"}]");
        // FACEBOOK_DEBUG still accepts the entry typed Facebook, and its appSource comes out as
        // FACEBOOK.
        List<SsoAccount> accounts = accounts(ProviderType.FACEBOOK_DEBUG, ProviderType.INSTAGRAM_WITH_LITE_PROVIDER);

        assertEquals(2, accounts.size());
        assertEquals("1 t1 FACEBOOK", accounts.get(0).userId + " " + accounts.get(0).accessToken + " " + accounts.get(0).appSource);
        assertEquals(AppType.INSTAGRAM, accounts.get(1).appType);
        // A missing user id is generated, here ending in the entry's index 1.
        assertTrue(accounts.get(1).userId, accounts.get(1).userId.matches("instagram_e2e_user_\\d+_1"));
        // The returned list is unmodifiable.
        assertThrows(UnsupportedOperationException.class, () -> accounts.remove(0));
    }

    @Test
    public void aTrustedPackageNameIsReadOnlyWhenSignedAsThisApp() {
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo info = new ProviderInfo();
        info.authority = "other.app.sso";
        info.packageName = "other.app";
        PackageInfo other = new PackageInfo();
        other.packageName = "other.app";
        other.providers = new ProviderInfo[] {info};
        // Any signature that differs from this app's own.
        other.signatures = new Signature[] {new Signature("0a0b")};
        shadowOf(app.getPackageManager()).installPackage(other);
        Robolectric.buildContentProvider(AccountsProvider.class).create(info);
        ProviderLookup lookup = new ProviderLookup(Map.of(new ProviderKey("other.app.sso"), Set.of("other.app")));
        Uri uri = Uri.parse("content://other.app.sso/accounts");

        // Authority and package match the lookup, but the signatures differ, so no client is
        // given.
        assertNull(lookup.acquireClient(app, uri));
        PackageInfo own = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Giving this app the same signatures as the provider's package makes the lookup hand out
        // the client.
        own.signatures = other.signatures;
        assertNotNull(lookup.acquireClient(app, uri));
    }

    @Test
    public void onlyTrustedProvidersAreReadAndABadTokenDropsTheWholeBatch() {
        Robolectric.setupContentProvider(AccountsProvider.class, "other.app.sso");
        // This build trusts no provider, so the other app's provider is not read.
        assertEquals(List.of(), accounts(ProviderType.FACEBOOK));

        System.setProperty("facebook.lite.TestRun", "true");
        // The second entry has no access_token, so the whole list is rejected rather than that
        // entry alone.
        System.setProperty(TOKENS, "[{\"type\":\"facebook\",\"access_token\":\"t1\"},{\"type\":\"facebook\"}]");
        assertEquals(List.of(), LiteSsoProviderRepository.injectE2ECredentials(Set.of(ProviderType.FACEBOOK)));
    }
}
