package X

import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.CreateCredentialException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes [continuation] with a credential provider's answer to a save, or with its error.
 */
class CredentialCallback(private val continuation: Continuation<Any?>) :
    CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> {
    override fun onResult(result: CreateCredentialResponse) {
        continuation.resume(result)
    }

    override fun onError(e: CreateCredentialException) {
        continuation.resumeWithException(e)
    }
}
