/*
 * Connects the credential manager's callback style to a suspended coroutine: a result resumes it
 * normally, and an error resumes it by throwing that exception where it was suspended.
 */
package X

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes [continuation] with a credential provider's answer, or with its error.
 */
class GetCredentialCallback(private val continuation: Continuation<GetCredentialResponse>) :
    CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {
    /**
     * A continuation may be resumed only once, so only one of these calls may run.
     */
    override fun onResult(result: GetCredentialResponse) {
        continuation.resume(result)
    }

    override fun onError(e: GetCredentialException) {
        continuation.resumeWithException(e)
    }
}
