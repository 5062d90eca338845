package X

import android.content.ComponentName
import androidx.credentials.CredentialOption
import androidx.credentials.GetCredentialRequest

/**
 * A request for any of [options]; [preferredProvider], when given, is the provider whose
 * branding the selection UI should show.
 */
fun CredentialRequest(preferredProvider: ComponentName?, options: List<CredentialOption>): GetCredentialRequest =
    GetCredentialRequest(options, null, false, preferredProvider)
