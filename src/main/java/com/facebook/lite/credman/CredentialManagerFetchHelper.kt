/*
 * Asks the platform credential provider for a saved password or a Google ID token and hands the
 * result to a RetrieveCredentialResultListener and to overridable hooks.
 * initCredentialManagerFetch stores the listener and launches fetchCredential on DefaultScope with
 * CoroutineContexts.IO. fetchCredential builds one request option per requested type and suspends
 * until the provider's callback resumes it. It then branches on the class of the returned
 * credential. Handled outcomes report to the listener and end in onFlowEndSuccess or
 * onFlowEndFail, with onBeforeFetch fired just before the provider call and onFetchSuccess or
 * onFetchFailed marking the fetch result.
 */
package com.facebook.lite.credman

import X.CoroutineContexts
import androidx.credentials.CredentialOption
import X.CredentialOptions
import X.CredentialProviderBuilder
import X.CredentialRequest
import androidx.credentials.CustomCredential
import X.DefaultCredentialTypes
import X.DefaultScope
import X.GetCredentialCallback
import androidx.credentials.exceptions.GetCredentialException
import X.GetCredentialProviderConfigurationException
import androidx.credentials.GetCredentialResponse
import X.GetGoogleIdOption
import X.GoogleIdTokenCredential
import X.GoogleIdTokenParsingException
import androidx.credentials.PasswordCredential
import X.PasswordProviderRequest
import X.ProviderConfig
import X.RetrieveCredentialResultListener
import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.CancellationSignal
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Open so subclasses can override the hooks and the three-argument initCredentialManagerFetch; the
 * hooks do nothing by default.
 */
open class CredentialManagerFetchHelper constructor(val context: Context) {
    // Hooks for subclasses to observe the fetch flow.
    open fun onFetchSuccess() {
    }
    open fun onFetchFailed() {
    }
    open fun onBeforeFetch() {
    }
    open fun onFlowEndSuccess() {
    }
    open fun onFlowEndFail(type: String?, errorMessage: String?) {
    }

    /**
     * Holds the listener of the latest fetch. fetchCredential sends all results to its listener
     * parameter. initCredentialManagerFetch sets it before launching.
     */
    lateinit var retrieveCredentialResultListener: RetrieveCredentialResultListener

    /**
     * Types are matched with contains, so unknown strings are ignored and duplicates add nothing.
     * For example, ["password"] yields one provider option, while [] or ["other"] yields none and
     * ends at once with no_credential_options.
     */
    suspend fun fetchCredential(
        listener: RetrieveCredentialResultListener,
        credentialTypesList: List<String>,
        isAutoSelectEnabled: Boolean
    ) {
        val requests = mutableListOf<CredentialOption>()

        // The password option names the same provider component that auto-select uses below.
        if (credentialTypesList.contains(CREDENTIAL_TYPE_PASSWORD)){
            val providerPasswordRequest =
                PasswordProviderRequest(
                    ProviderConfig.DEFAULT,
                    setOf(
                        ComponentName(
                            PROVIDER_PACKAGE,
                            PROVIDER_CLASS,
                        )
                    )
                )
            requests.add(providerPasswordRequest)
        }

        if (credentialTypesList.contains(CREDENTIAL_TYPE_GOOGLE_TOKEN)){
            try {
                // A failure here is swallowed and only the token option is skipped, so a list of
                // just google_token can still end in the no-options branch.
                requests.add(GetGoogleIdOption())
            } catch (e: Exception) {
                /* Silent exception */
            }
        }

        if (requests.isEmpty()) {
            onFlowEndFail(ERROR_NO_CREDENTIAL_OPTIONS, null)
            listener.onNoCredential()
            return
        }

        // With auto-select on, the request names the provider component; with it off, the first
        // argument is null.
        val credentialRequest = CredentialRequest(
            if (isAutoSelectEnabled) {
                ComponentName(
                    PROVIDER_PACKAGE,
                    PROVIDER_CLASS,
                )
            } else {
                null
            },
            requests.toList())


        val response = try {
            onBeforeFetch()
            // Bridges the callback-based provider API into this suspend function; cancelling the
            // coroutine cancels the CancellationSignal passed to the provider.
            suspendCancellableCoroutine<GetCredentialResponse> { continuation ->
                val cancellationSignal = CancellationSignal().apply {
                    continuation.invokeOnCancellation { cancel() }
                }

                val callback = GetCredentialCallback(continuation)
                val executor = CredentialOptions(0)
                val provider = CredentialProviderBuilder(context).findProvider()
                // The missing-provider error goes through the same callback instead of being
                // thrown here, so it reaches the GetCredentialException handler like a provider
                // error.
                if (provider == null) {
                    callback.onError(
                        GetCredentialProviderConfigurationException(
                            "androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION",
                            "getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added",
                        ),
                    )
                } else {
                    provider.onGetCredential(
                        context,
                        credentialRequest,
                        cancellationSignal,
                        executor,
                        callback
                    )
                }
            }
        } catch (e: GetCredentialException) {
            // Failure order: onFetchFailed, then the listener with the exception's type, then
            // onFlowEndFail with both type and message.
            onFetchFailed()
            listener.onCredentialError(e.type)
            onFlowEndFail(e.type, e.message)
            return
        }
        val credential = response.credential

        if (credential is PasswordCredential) {
            // onFetchSuccess fires before the id and password are checked, so a subclass can see
            // onFetchSuccess followed by onFlowEndFail.
            onFetchSuccess()
            try {
                val id = credential.id
                val password = credential.password

                // A null or empty id or password counts as no credential, not as an error.
                if (id.isNullOrEmpty() || password.isNullOrEmpty()) {
                    listener.onNoCredential()
                    onFlowEndFail(ERROR_PASSWORD_HANDLING_FAILED, null)
                    return
                }

                listener.onPasswordCredential(id, password)
                onFlowEndSuccess()


            } catch (e: NullPointerException) {
                listener.onNoCredential()
                onFlowEndFail(ERROR_PASSWORD_HANDLING_FAILED, e.message)
            }

        } else if (credential is CustomCredential) {
            // Only the Google ID token type is handled; any other custom type ends with
            // unhandled_credential_type, and its type string is passed as the message.
            when (credential.type) {
                "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL" -> {
                    try {
                        val data = credential.data
                        // Any failure while reading the bundle, including the !! on a missing id
                        // or idToken, becomes GoogleIdTokenParsingException. The outer catch
                        // reports that as google_id_token_parse_error.
                        val googleIdTokenCredential = try {
                            val id = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")
                            val idToken = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")
                            val displayName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME")
                            val familyName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME")
                            val givenName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME")
                            // API 33 added the class-typed getParcelable; older versions use the
                            // untyped overload.
                            val profilePictureUri = if (Build.VERSION.SDK_INT >= 33) {
                                data.getParcelable(
                                    "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI",
                                    Uri::class.java
                                )
                            } else {
                                data.getParcelable<Uri>("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI")
                            }
                            val phoneNumber = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER")
                            GoogleIdTokenCredential(
                                profilePictureUri,
                                id!!,
                                idToken!!,
                                displayName,
                                familyName,
                                givenName,
                                phoneNumber
                            )
                        } catch (e: Exception) {
                            throw GoogleIdTokenParsingException(e)
                        }
                        onFetchSuccess()
                        // A null display name is sent as "", while a null picture URI stays null.
                        listener.onGoogleIdTokenCredential(
                            googleIdTokenCredential.id,
                            googleIdTokenCredential.displayName ?: "",
                            googleIdTokenCredential.profilePictureUri?.toString(),
                            googleIdTokenCredential.idToken,
                        )
                        onFlowEndSuccess()

                    }  catch (e: Exception) {
                        onFetchFailed()
                        listener.onCredentialError(ERROR_TYPE_GOOGLE_ID_TOKEN_PARSE)
                        onFlowEndFail(ERROR_TYPE_GOOGLE_ID_TOKEN_PARSE, e.message)
                    }
                }
                else -> {
                    onFlowEndFail(ERROR_UNHANDLED_CREDENTIAL_TYPE, credential.type)
                    listener.onNoCredential()
                }
            }
        } else {
            // Reached for credential classes other than password and custom.
            onFlowEndFail(ERROR_UNHANDLED_CREDENTIAL_TYPE, null)
            listener.onNoCredential()
        }
    }

    /**
     * Uses DefaultCredentialTypes.types with auto-select off.
     */
    fun initCredentialManagerFetch(retrieveCredentialResultListener: RetrieveCredentialResultListener) {
        initCredentialManagerFetch(retrieveCredentialResultListener, DefaultCredentialTypes.types, false)
    }

    open fun initCredentialManagerFetch(
        retrieveCredentialResultListener: RetrieveCredentialResultListener,
        credentialTypesList: List<String>,
        isAutoSelectEnabled: Boolean

    ){
        // Set before launching. Reading this lateinit property before any init call throws
        // UninitializedPropertyAccessException.
        this.retrieveCredentialResultListener = retrieveCredentialResultListener
        // Returns at once and does not keep the Job, so the fetch cannot be cancelled through this
        // class.
        DefaultScope.launch(CoroutineContexts.IO) {
            fetchCredential(retrieveCredentialResultListener, credentialTypesList, isAutoSelectEnabled)
        }
    }

    companion object {
        /**
         * Matched against entries of credentialTypesList.
         */
        const val CREDENTIAL_TYPE_PASSWORD = "password"
        const val CREDENTIAL_TYPE_GOOGLE_TOKEN = "google_token"

        /**
         * Package and service class that together form the ComponentName used for the password
         * option and auto-select.
         */
        const val PROVIDER_PACKAGE = "com.google.android.gms"
        const val PROVIDER_CLASS =
            "com.google.android.gms.auth.api.credentials.credman.service.PasswordAndPasskeyService"

        /**
         * Passed as the type argument of onFlowEndFail; the token parse code is also sent to
         * listener.onCredentialError.
         */
        const val ERROR_NO_CREDENTIAL_OPTIONS = "no_credential_options"
        const val ERROR_PASSWORD_HANDLING_FAILED = "password_credential_handling_failed"
        const val ERROR_UNHANDLED_CREDENTIAL_TYPE = "unhandled_credential_type"
        const val ERROR_TYPE_GOOGLE_ID_TOKEN_PARSE = "google_id_token_parse_error"

        const val GOOGLE_CLIENT_ID_FBLITE = "YOUR_GOOGLE_CLIENT_ID_FBLITE.apps.googleusercontent.com"
        const val GOOGLE_CLIENT_ID_CARBON = "YOUR_GOOGLE_CLIENT_ID_CARBON.apps.googleusercontent.com"
    }
}
