/*
 * Tests the app's credential fetch and save helpers against a fake provider, under Robolectric.
 * setUp removes the framework credential service, and installProvider declares Provider in the
 * app's manifest with a chosen answer. fetch starts a fetch helper and waits for the first
 * listener call, recorded as a short string. save runs createCredential to completion and returns
 * what was logged under the "Logger" tag. Provider's static fields are shared by every call in a
 * test: answer drives both fetch and save replies, and later steps change it in place without
 * installing again.
 */
package com.facebook.lite.credman;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import X.CredentialSaveListener;
import X.RetrieveCredentialResultListener;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.CancellationSignal;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CreatePasswordRequest;
import androidx.credentials.CreatePasswordResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialProvider;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.PasswordCredential;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialCancellationException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialException;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLog;

/** Fetching and saving credentials through the device's credential provider. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CredentialManagerTest {

    /** The device's credential provider: answers a fetch with {@link #answer}, and records saves. */
    public static final class Provider implements CredentialProvider {
        /**
         * Static because installProvider names this provider only by class name, so the test can
         * reach the provider's behaviour only through class fields; a GetCredentialException or
         * CreateCredentialException is passed to onError, and any other value is taken as a
         * successful reply.
         */
        static Object answer;
        /**
         * Set by every save that reaches this provider, so a test can read back the password the
         * save carried.
         */
        static CreateCredentialRequest saved;

        public Provider(Context context) {
        }

        @Override
        public boolean isAvailableOnDevice() {
            // Reports the provider as usable, so whether it is found depends only on the manifest
            // entry from installProvider.
            return true;
        }

        @Override
        public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal signal, Executor executor,
                CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
            // The reply is chosen by answer's type: a GetCredentialException goes to onError, and
            // anything else is cast to GetCredentialResponse, so a fetch needs answer to be one of
            // those two.
            if (answer instanceof GetCredentialException) {
                executor.execute(() -> callback.onError((GetCredentialException) answer));
            } else {
                // Both branches reply through the given executor rather than calling the callback
                // on this thread.
                executor.execute(() -> callback.onResult((GetCredentialResponse) answer));
            }
        }

        @Override
        public void onCreateCredential(Context context, CreateCredentialRequest request, CancellationSignal signal, Executor executor,
                CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
            // Recorded before replying, so a denied save still leaves its request here.
            saved = request;
            // Any answer that is not a CreateCredentialException, such as a GetCredentialResponse
            // left over from a fetch, makes the save succeed with a password response.
            if (answer instanceof CreateCredentialException) {
                executor.execute(() -> callback.onError((CreateCredentialException) answer));
            } else {
                executor.execute(() -> callback.onResult(new CreatePasswordResponse()));
            }
        }

        /**
         * Clearing never calls back; none of these tests clear credentials.
         */
        @Override
        public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal signal, Executor executor,
                CredentialManagerCallback<Void, ClearCredentialException> callback) {
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Robolectric's framework credential service never answers; without it the credentials
     * library uses a provider the app's manifest declares, as on a device before Android 14.
     */
    @Before
    public void setUp() {
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).removeSystemService(Context.CREDENTIAL_SERVICE);
    }

    /** Declares Provider in the app's manifest, where the credentials library looks for one. */
    private void installProvider(Object answer) {
        // Set before the service entry exists, so the provider has its reply as soon as it can be
        // found.
        Provider.answer = answer;
        ServiceInfo service = new ServiceInfo();
        service.packageName = app.getPackageName();
        service.name = "CredentialProviderService";
        service.metaData = new Bundle();
        // The metadata entry carries Provider's class name, which is how this service entry points
        // at the class.
        service.metaData.putString("androidx.credentials.CREDENTIAL_PROVIDER_KEY", Provider.class.getName());
        // addOrUpdateService replaces an earlier entry, so installing twice in one test is
        // harmless.
        shadowOf(app.getPackageManager()).addOrUpdateService(service);
    }

    /** Fetches as the app does and returns the first call the listener gets. */
    private String fetch(List<String> types) throws InterruptedException {
        // A blocking queue lets the test wait for a listener call that may arrive on another
        // thread.
        BlockingQueue<String> calls = new LinkedBlockingQueue<>();
        new CredentialManagerFetchHelper(app).initCredentialManagerFetch(listener(calls), types, false);
        // poll gives null if no call comes within 10 s, so the caller's assertEquals then fails
        // with null as the actual value.
        return calls.poll(10, TimeUnit.SECONDS);
    }

    /** A listener that notes each call it gets in calls. */
    private static RetrieveCredentialResultListener listener(BlockingQueue<String> calls) {
        // Each method adds one string; the Google branch keeps only the id and token, which is all
        // the assertions compare.
        return new RetrieveCredentialResultListener() {
            public void onNoCredential() {
                calls.add("none");
            }

            public void onCredentialError(String type) {
                calls.add("error " + type);
            }

            public void onPasswordCredential(String id, String password) {
                calls.add("password " + id + " " + password);
            }

            public void onGoogleIdTokenCredential(String id, String displayName, String pictureUri, String idToken) {
                calls.add("google " + id + " " + idToken);
            }
        };
    }

    private List<String> save() throws InterruptedException {
        // Clearing first means only this save's log lines are returned.
        ShadowLog.clear();
        CredentialManagerSaveHelper helper = new CredentialManagerSaveHelper(app);
        // runBlocking drives the suspending createCredential to its end on the test thread before
        // the log is read. The listener overrides nothing, so the outcome is seen only in the log.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                CredentialManagerSaveHelper.Companion.createCredential(new CredentialSaveListener() {}, helper, "ana", "secret", continuation));
        // Messages come back in the order they were logged under the "Logger" tag.
        return ShadowLog.getLogsForTag("Logger").stream().map(item -> item.msg).toList();
    }

    @Test
    public void fetchAndSaveReachTheProvidersCallbacks() throws Exception {
        installProvider(new GetCredentialResponse(new PasswordCredential("ana", "secret")));
        // Both types are asked for, but the provider's one password reply is the only call the
        // listener gets.
        assertEquals("password ana secret", fetch(List.of("password", "google_token")));

        // answer is still the fetch response, not a CreateCredentialException, so the provider
        // accepts this save.
        assertEquals(List.of("Save credentials accepted"), save());
        // The request the provider saw carries the password given to createCredential.
        assertEquals("secret", ((CreatePasswordRequest) Provider.saved).getPassword());
    }

    @Test
    public void aFetchAnswersItsOwnListenerAfterALaterFetchStarted() throws Exception {
        installProvider(new GetCredentialResponse(new PasswordCredential("ana", "secret")));
        CredentialManagerFetchHelper helper = new CredentialManagerFetchHelper(app);
        BlockingQueue<String> first = new LinkedBlockingQueue<>();
        BlockingQueue<String> later = new LinkedBlockingQueue<>();
        // A later fetch's start sets the helper's listener while the first fetch is still running.
        helper.setRetrieveCredentialResultListener(listener(later));
        // The listener passed to fetchCredential, not the one set on the helper, must receive this
        // fetch's result.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                helper.fetchCredential(listener(first), List.of("password"), false, continuation));
        // The queues are read right after runBlocking returns, relying on the listener call having
        // been made by then.
        assertEquals(List.of("password ana secret"), List.copyOf(first));
        assertEquals(List.of(), List.copyOf(later));
    }

    @Test
    public void missingProviderOptionsAndUnusableCredentialsEndWithoutOne() throws Exception {
        // No provider is installed yet, so the fetch ends in a provider-configuration error and
        // the save is denied.
        assertEquals("error androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION", fetch(List.of("password")));
        assertEquals(List.of("Save credentials denied"), save());

        // A cancellation reply reaches the listener as an error carrying the exception's type.
        installProvider(new GetCredentialCancellationException("closed"));
        assertEquals("error " + GetCredentialCancellationException.TYPE_GET_CREDENTIAL_CANCELLATION_EXCEPTION, fetch(List.of("password")));
        // This build has no Google sign-in client id, so asking only for a Google token asks nothing.
        assertEquals("none", fetch(List.of("google_token")));
        // A custom credential of a type the helper does not handle ends the fetch with no
        // credential.
        Provider.answer = new GetCredentialResponse(new CustomCredential("other.type", new Bundle()));
        assertEquals("none", fetch(List.of("password")));
        Bundle noToken = new Bundle();
        noToken.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID", "ana");
        // A credential typed as a Google ID token with an id but no token fails parsing rather
        // than reporting a credential.
        Provider.answer = new GetCredentialResponse(new CustomCredential(
                "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL", noToken));
        assertEquals("error google_id_token_parse_error", fetch(List.of("password")));

        // Only now does the provider fail saves, which the helper logs as denied.
        Provider.answer = new CreateCredentialCancellationException("closed");
        assertEquals(List.of("Save credentials denied"), save());
    }
}
