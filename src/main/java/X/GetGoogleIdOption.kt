/*
 * Stand-in for GetGoogleIdOption of Google's googleid library
 * (com.google.android.libraries.identity.googleid), which Maven Central does not serve. This
 * build has no Google sign-in client id, so the option cannot be built: the constructor throws,
 * as the library does for a missing server client id.
 */
package X

import android.os.Bundle
import androidx.credentials.GetCustomCredentialOption

class GetGoogleIdOption : GetCustomCredentialOption(TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, Bundle(), Bundle(), false) {
    init {
        throw IllegalArgumentException("No Google sign-in server client id is configured")
    }

    companion object {
        const val TYPE_GOOGLE_ID_TOKEN_CREDENTIAL = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
    }
}
