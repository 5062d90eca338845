/*
 * Stand-in for GoogleIdTokenParsingException of Google's googleid library
 * (com.google.android.libraries.identity.googleid), which Maven Central does not serve.
 */
package X

/** A Google ID token credential's data could not be read. */
class GoogleIdTokenParsingException(cause: Exception) : Exception(cause)
