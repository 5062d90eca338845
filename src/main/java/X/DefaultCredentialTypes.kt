package X

import com.facebook.lite.credman.CredentialManagerFetchHelper

/**
 * The credential types fetched when the caller names none: passwords and Google ID tokens.
 */
object DefaultCredentialTypes {
    @JvmField
    val types: List<String> = listOf(
        CredentialManagerFetchHelper.CREDENTIAL_TYPE_PASSWORD,
        CredentialManagerFetchHelper.CREDENTIAL_TYPE_GOOGLE_TOKEN,
    )
}
