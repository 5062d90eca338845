package X

/**
 * Told the outcome of a credential fetch.
 */
interface RetrieveCredentialResultListener {
    fun onNoCredential()

    /** [type] is the credentials library's error type or one of the fetch helper's error codes. */
    fun onCredentialError(type: String)

    fun onPasswordCredential(id: String, password: String)

    fun onGoogleIdTokenCredential(id: String, displayName: String, profilePictureUri: String?, idToken: String)
}
