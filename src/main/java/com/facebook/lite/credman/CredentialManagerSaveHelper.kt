/*
 * Saves a username and password through the provider returned by CredentialProviderBuilder,
 * suspending until the provider's callback resumes the coroutine. The static createCredential
 * takes a helper instance only for its Context. The outcome is only logged, and only when a
 * listener is passed; the listener's own methods are never called.
 */
package com.facebook.lite.credman

import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.CreatePasswordRequest
import X.CredentialCallback
import X.CredentialOptions
import X.CredentialProviderBuilder
import X.CredentialSaveListener
import X.Logger
import android.content.Context
import android.os.CancellationSignal
import androidx.credentials.CreatePasswordResponse
import kotlinx.coroutines.suspendCancellableCoroutine

class CredentialManagerSaveHelper constructor(val context: Context) {


    companion object {
        /**
         * Suspends the caller until the provider answers or the coroutine is cancelled.
         */
        suspend fun createCredential(
            listener: CredentialSaveListener?,
            cm: CredentialManagerSaveHelper,
            username: String,
            password: String,
        ) {
            val context = cm.context
            try {
                val createPasswordRequest = CreatePasswordRequest(username, password)

                // Same callback-to-coroutine bridge as the fetch helper; cancellation is forwarded
                // to the provider through the CancellationSignal.
                val result = suspendCancellableCoroutine<Any?> { continuation ->
                    val cancellationSignal = CancellationSignal().apply {
                        continuation.invokeOnCancellation { cancel() }
                    }

                    val callback = CredentialCallback(continuation)
                    val executor = CredentialOptions(0)
                    val provider = CredentialProviderBuilder(context).findProvider()
                    if (provider == null) {
                        callback.onError(
                            CreateCredentialUnsupportedException(
                                "createCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added",
                            ),
                        )
                        // Leaves the lambda so that onCreateCredential is not called after the
                        // error has been reported.
                        return@suspendCancellableCoroutine
                    }

                    provider.onCreateCredential(
                        context,
                        createPasswordRequest,
                        cancellationSignal,
                        executor,
                        callback
                    )
                }

                // A result of any other type throws ClassCastException, which escapes because only
                // CreateCredentialException is caught.
                result as CreatePasswordResponse
                listener?.let {  Logger.log("Save credentials accepted") }

            } catch (e: CreateCredentialException) {
                 listener?.let { Logger.log("Save credentials denied") }
            }
        }
    }
}
