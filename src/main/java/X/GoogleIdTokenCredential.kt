/*
 * Stand-in for GoogleIdTokenCredential of Google's googleid library
 * (com.google.android.libraries.identity.googleid), which Maven Central does not serve: the
 * fields of a Google ID token credential.
 */
package X

import android.net.Uri

class GoogleIdTokenCredential(
    val profilePictureUri: Uri?,
    val id: String,
    val idToken: String,
    val displayName: String?,
    val familyName: String?,
    val givenName: String?,
    val phoneNumber: String?,
)
